package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A kotlinx flow collected with the continuation passed explicitly (FlowLoopContinuation, library copy). */
public interface SharedValueFlow extends Flow<Object> {
    static Object collect(SharedValueFlow flow, FlowCollector<Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
