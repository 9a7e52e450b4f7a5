package unnamed;

/** A library callback target; library copies only. */
public interface ActionTarget {
    void perform();
}
