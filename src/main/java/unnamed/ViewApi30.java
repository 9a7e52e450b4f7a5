package unnamed;

import android.view.View;

/** View calls of API 30 used by content capture. */
public final class ViewApi30 {
    private ViewApi30() {
    }

    /** Marks the view important for content capture. */
    public static void prepare(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
