package unnamed;

/** The search field's onValueChange: the typed text becomes the search query. */
public final class QueryUpdater implements Callback {
    public final ValueState query;
    public final byte kind;

    public QueryUpdater(ValueState query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        query.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
