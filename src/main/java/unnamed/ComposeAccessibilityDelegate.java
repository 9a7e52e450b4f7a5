package unnamed;

import android.content.Context;
import android.view.View;

/** The compose view's accessibility delegate: its view and its callback that schedules scroll events. */
public abstract class ComposeAccessibilityDelegate {
    public Host view;
    public AccessibilityDelegateCallback scheduleScrollEventIfNeededLambda;

    /** The compose view (AndroidComposeView): its snapshot observer. */
    public abstract static class Host extends View {
        protected Host(Context context) {
            super(context);
        }

        public abstract ViewSnapshotObserver getSnapshotObserver();
    }
}
