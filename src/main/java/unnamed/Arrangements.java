/*
 * Holds Compose's top and start arrangements as Java constants, read through Arrangement's Kotlin
 * object instance.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's standard arrangements. */
public final class Arrangements {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }
}
