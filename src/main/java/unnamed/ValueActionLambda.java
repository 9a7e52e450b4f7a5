package unnamed;

import android.os.Build;

/** Kind 29: asks for the location permissions (and notifications from API 33); the launcher's result starts tracking. */
public final class ValueActionLambda implements Producer {
    public final q91 launcher;
    public final byte kind;

    public ValueActionLambda(q91 launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launcher.b(Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.POST_NOTIFICATIONS"}
                : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        return kotlin.Unit.INSTANCE;
    }
}
