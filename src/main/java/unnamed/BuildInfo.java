package unnamed;

import android.os.Build;

/** The device's API level. */
public final class BuildInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
