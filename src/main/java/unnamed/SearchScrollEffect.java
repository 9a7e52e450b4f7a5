package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Runs when the search text changes: a new text different from the last one scrolls the list to its first
 * match (past the header, status chips, route chips and details chips), or to the top when the search is cleared.
 */
public final class SearchScrollEffect extends SuspendLambda implements SuspendCallable {
    public final ListScrollState state;
    public final boolean searching;
    public final List routes;
    public final MutableState query;
    public final MutableState lastQuery;
    public boolean started;

    public SearchScrollEffect(ListScrollState state, boolean searching, List routes, MutableState query, MutableState lastQuery,
            Continuation<Object> completion) {
        super(2, completion);
        this.state = state;
        this.searching = searching;
        this.routes = routes;
        this.query = query;
        this.lastQuery = lastQuery;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new SearchScrollEffect(state, searching, routes, query, lastQuery, completion);
    }

    @Override
    public Object call(Object scope, Object continuation) {
        return ((SearchScrollEffect) create((Continuation<Object>) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (started) {
            return UnitValue.INSTANCE;
        }
        Object text = query.getValue();
        if (!text.equals(lastQuery.getValue())) {
            lastQuery.setValue(text);
            started = true;
            Object scrolled = ListScrollState.scrollToItem(state, searching ? 3 + (routes.size() > 1 ? 1 : 0) : 0, this);
            if (scrolled == SuspensionState.COROUTINE_SUSPENDED) {
                return scrolled;
            }
        }
        return UnitValue.INSTANCE;
    }
}
