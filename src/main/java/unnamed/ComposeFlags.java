/*
 * Forwards a changed-flags int to Compose's updateChangedFlags and returns the result unchanged.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flag arithmetic: updateChanged is updateChangedFlags. */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
