/*
 * Wraps Compose's Modifier.semantics with mergeDescendants set to false, passing the property
 * callback through and returning the result as the project's Modifier.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** Modifier.semantics, without merging descendants. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    @SuppressWarnings("unchecked")
    public static Modifier semantics(androidx.compose.ui.Modifier modifier, Callback properties) {
        // The callback is cast to Function1, so it must implement that interface at run time or
        // the call throws ClassCastException.
        return Modifier.of(SemanticsModifierKt.semantics(modifier, false, (Function1) properties));
    }
}
