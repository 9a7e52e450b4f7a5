package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy under its obfuscated name: a. */
public final class uy {
    private uy() {
    }

    public static wy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, s10 composer, int changed) {
        return new wy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
