package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy under its obfuscated name: a. */
public final class g22 {
    private g22() {
    }

    public static h22 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, s10 composer, int changed) {
        return new h22(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
