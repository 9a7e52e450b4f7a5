package unnamed;

/** An item that knows whether its owner holds it. */
public interface Selectable {
    boolean isSelectedInOwner();
}
