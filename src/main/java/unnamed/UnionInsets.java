package unnamed;

import androidx.compose.foundation.layout.WindowInsetsKt;

/** The union of two insets, the larger value on each side. */
public final class UnionInsets extends ColorScheme {
    public UnionInsets(ColorScheme first, ColorScheme second) {
        super(WindowInsetsKt.union(first.real, second.real));
    }
}
