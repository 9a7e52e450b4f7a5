/*
 * Runnable that refreshes layout-bounds drawing on every registered RootView while holding the
 * ROOTS lock, but only in mode 0. Any other mode does nothing when run, including the 2 set by the
 * ViewOwner constructor.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRefresher implements Runnable {
    public final byte mode;

    public LayoutBoundsRefresher(ViewOwner owner) {
        this.mode = 2;
    }

    public LayoutBoundsRefresher(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final ViewList roots = RootView.ROOTS;
                synchronized (roots) {
                    Object[] views = roots.items;
                    int size = roots.size;

                    // From API 30, every root's layers are invalidated unconditionally. Below
                    // that, each view's flag is first reloaded from DebugSettings, and only views
                    // whose flag changed are invalidated.
                    if (Build.VERSION.SDK_INT >= 30) {
                        for (int index = 0; index < size; ++index) {
                            RootView.invalidateLayers(((RootView) views[index]).getRoot());
                        }
                        return;
                    }
                    for (int index = 0; index < size; ++index) {
                        RootView view = (RootView) views[index];
                        boolean show = view.getShowLayoutBounds();
                        Class tag = RootView.TAG;
                        view.setShowLayoutBounds(DebugSettings.isLayoutBoundsEnabled());

                        if (show != view.getShowLayoutBounds()) {
                            RootView.invalidateLayers(view.getRoot());
                        }
                    }
                }
                break;

        }
    }

    private final void clear() {
    }

    private final void reset() {
    }

}
