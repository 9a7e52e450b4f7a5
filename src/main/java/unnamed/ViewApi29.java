package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** View calls of API 29 used by content capture. */
public final class ViewApi29 {
    private ViewApi29() {
    }

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
