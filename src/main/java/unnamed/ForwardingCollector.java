package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector handing each value to a {@link ValueReceiver} (FlowLoopContinuation, library copy). */
public final class ForwardingCollector implements FlowCollector<Object> {
    public final ValueReceiver receiver;

    public ForwardingCollector(ValueReceiver receiver, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        receiver.receive(value);
        return kotlin.Unit.INSTANCE;
    }
}
