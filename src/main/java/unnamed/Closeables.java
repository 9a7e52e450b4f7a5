package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's `use` ending: closes, keeping the first failure. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
