package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** Modifier.semantics under its obfuscated name: a, without merging descendants. */
public final class q72 {
    private q72() {
    }

    @SuppressWarnings("unchecked")
    public static xd1 a(androidx.compose.ui.Modifier modifier, fo0 properties) {
        return Modifier.of(SemanticsModifierKt.semantics(modifier, false, (Function1) properties));
    }
}
