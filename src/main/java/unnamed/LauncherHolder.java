/*
 * Holds the current ActivityResultLauncher; both launch and unregister throw IllegalStateException
 * until a launcher has been assigned, and forward to it after that.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** The registered launcher behind a {@link ManagedLauncher}; replaced when the registration is redone. */
public final class LauncherHolder {
    /**
     * LauncherRegistration writes this each time registration runs, so calls reach the latest
     * launcher.
     */
    public ActivityResultLauncher launcher;

    @SuppressWarnings("unchecked")
    public void launch(Object input, ActivityOptionsCompat options) {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input, options);
    }

    public void unregister() {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.unregister();
    }
}
