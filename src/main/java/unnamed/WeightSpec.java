package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** A Row's or Column's weight modifier (RowScope/ColumnScope.weight): the child's share of the free space. */
public class WeightSpec extends Modifier {
    public WeightSpec(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
