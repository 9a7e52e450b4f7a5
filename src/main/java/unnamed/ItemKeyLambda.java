package unnamed;

import java.util.List;

/** The key of the list item at an index: the key selector applied to that participant. */
public final class ItemKeyLambda implements Callback {
    public final Callback selector;
    public final List items;
    public final byte kind;

    public ItemKeyLambda(Callback selector, List items, byte kind) {
        this.selector = selector;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return selector.invoke(items.get((Integer) index));
    }
}
