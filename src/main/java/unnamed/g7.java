package unnamed;

import android.content.Context;
import android.view.View;

/** The compose view's accessibility delegate (f7's owner): M its view, w0 its scroll observation callback. */
public abstract class g7 {
    public Host M;
    public f7 w0;

    /** The compose view (AndroidComposeView): its snapshot observer. */
    public abstract static class Host extends View {
        protected Host(Context context) {
            super(context);
        }

        public abstract kn1 getSnapshotObserver();
    }
}
