package unnamed;

/** Compose's ScrollingLayoutNode as ApplyFunction places its child: the scroll state's offset and the orientation. */
public abstract class ScrollLayoutNode {
    public Scroll scrollState;
    public boolean isVertical;

    /** ScrollState: its value is an int state. */
    public abstract static class Scroll {
        public Value offset;
    }

    public abstract static class Value {
        public abstract int currentValue();
    }
}
