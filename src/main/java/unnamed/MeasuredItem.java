/*
 * Selectable entry holding its index, owner list, nullable start and end values and bounds, and a
 * measured width and height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasuredItem implements Selectable {
    public final List owner;
    public final int index;
    public Float startValue;
    public Float endValue;
    public Boundary startBound;
    public Boundary endBound;

    public MeasuredItem(int index, ArrayList owner) {
        this.index = index;
        this.owner = owner;
        this.startValue = null;
        this.endValue = null;
        this.startBound = null;
        this.endBound = null;
    }

    @Override
    public final boolean isSelectedInOwner() {
        // contains uses equals, which this class does not override, so only this very instance
        // counts.
        return this.owner.contains(this);
    }

    /** Measured size, as ApplyFunction places the item. */
    public int width;
    public int height;
}
