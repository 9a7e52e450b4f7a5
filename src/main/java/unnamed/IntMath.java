package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flag arithmetic under its obfuscated name: b is updateChangedFlags. */
public abstract class IntMath {
    public static int b(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
