package unnamed;

import java.util.UUID;

/** The saved registration key of a launcher: a random UUID, made once. */
public final class LauncherKeys {
    public static final Supplier KEY_INIT = () -> UUID.randomUUID().toString();

    private LauncherKeys() {
    }
}
