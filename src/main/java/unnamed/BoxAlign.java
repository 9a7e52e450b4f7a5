/*
 * Builds BoxScope's align modifier on an empty Compose modifier and wraps it in the project's
 * Modifier for Java code.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

/** BoxScope.align: places a child of a Box. */
public final class BoxAlign {
    private BoxAlign() {
    }

    public static Modifier align(Alignment alignment) {
        return Modifier.of(BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment));
    }
}
