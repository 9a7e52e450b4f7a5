package unnamed;

import java.util.List;

/** Owner of NestedLongIterator's items (NodeItem each). */
public abstract class LongNode {
    public List items;
}
