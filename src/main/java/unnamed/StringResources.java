package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource: a string resource of the current configuration, formatted with args. */
public abstract class StringResources {
    public static String get(int id, androidx.compose.runtime.Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String format(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
