package unnamed;

import kotlin.jvm.functions.Function1;

/** One interval of lazy list items: the key and content type of the item at an index, and its content. */
public final class IntervalContent {
    public final Function1 key;
    public final Function1 type;
    public final ComposableLambda item;

    public IntervalContent(Function1 key, Function1 type, ComposableLambda item, byte kind) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
