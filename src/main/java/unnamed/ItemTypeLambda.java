package unnamed;

import java.util.List;

/** The content type of the list item at an index: none, as items() gives without one. */
public final class ItemTypeLambda implements Callback {
    public final List items;
    public final byte kind;

    public ItemTypeLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}
