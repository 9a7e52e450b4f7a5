/*
 * Adapts the stored activity-result launcher to a Kotlin no-argument function. Each invoke starts
 * one permission request and returns Unit.
 */
package unnamed;

import android.os.Build;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/** Kind 29: asks for the location permissions (and notifications from API 33); the launcher's result starts tracking. */
public final class PermissionRequestAction implements Function0 {
    public final ActivityResultLauncher launcher;
    public final byte kind;

    public PermissionRequestAction(ActivityResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are asked
        // for the location pair alone.
        launcher.launch(Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.POST_NOTIFICATIONS"}
                : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        return kotlin.Unit.INSTANCE;
    }
}
