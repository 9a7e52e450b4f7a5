package unnamed;

import androidx.compose.foundation.layout.WindowInsetsKt;

/** The union of two insets, the larger value on each side. */
public final class UnionInsets extends WindowInsetsRef {
    public UnionInsets(WindowInsetsRef first, WindowInsetsRef second) {
        super(WindowInsetsKt.union(first.real, second.real));
    }
}
