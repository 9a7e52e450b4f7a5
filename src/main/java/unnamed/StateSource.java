package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A suspend transform (value, continuation) that may also expose a shared flow: ConditionalTask emits
 * scroll-to-top into it, FlowEmitter runs the transform.
 */
public interface StateSource extends Function2<Object, Object, Object> {
    SharedFlow getFlow();
}
