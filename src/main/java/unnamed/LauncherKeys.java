package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** The saved registration key of a launcher: a random UUID, made once. */
public final class LauncherKeys {
    public static final Function0 KEY_INIT = () -> UUID.randomUUID().toString();

    private LauncherKeys() {
    }
}
