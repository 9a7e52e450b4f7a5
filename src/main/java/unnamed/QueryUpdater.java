package unnamed;

import androidx.compose.runtime.MutableState;

/** The search field's onValueChange: the typed text becomes the search query. */
public final class QueryUpdater implements Callback {
    public final MutableState query;
    public final byte kind;

    public QueryUpdater(MutableState query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        query.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
