package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement under its obfuscated name: c Top. */
public final class ub1 {
    public static final Arrangement.Vertical c = Arrangements.TOP;

    private ub1() {
    }
}
