/*
 * Forwards to Compose's SubcomposeLayout.
 */
package unnamed;

import androidx.compose.ui.layout.SubcomposeLayoutKt;

/** SubcomposeLayout: a layout whose measure policy composes its children while measuring. */
public final class SubcomposeLayouts {
    private SubcomposeLayouts() {
    }

    @SuppressWarnings("unchecked")
    public static void subcomposeLayout(androidx.compose.ui.Modifier modifier, ComposableFunction measurePolicy,
            Composer composer, int changed) {
        // A null modifier becomes the empty Modifier and the last argument becomes 1, the
        // default-mask bit telling the library the modifier was not supplied.
        SubcomposeLayoutKt.SubcomposeLayout(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier,
                (kotlin.jvm.functions.Function2) measurePolicy, composer, changed, modifier == null ? 1 : 0);
    }
}
