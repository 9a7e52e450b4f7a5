/*
 * Wraps one of three deferred actions as a no-argument function that returns Unit, chosen by a tag
 * fixed at construction. Tag 0 runs a captured function and tag 1 emits Unit on a state source's
 * shared flow, both only when the flag is set. Any other tag passes the negated flag to a
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.SharedFlow;

public final class ConditionalTask implements Function0 {

    public final byte tag;

    public final boolean enabled;

    public final Object capturedObject;

    /**
     * Always selects the default branch, so invoke passes !runOnTrue to the callback: true here
     * gives the callback false.
     */
    public ConditionalTask(Callback target, boolean runOnTrue) {
        this.tag = (byte) 2;
        this.capturedObject = target;
        this.enabled = runOnTrue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0:
                if (enabled) {
                    ((Function0) capturedObject).invoke();
                }
                return unit;
            case 1:
                if (enabled) {
                    StateSource source = (StateSource) capturedObject;
                    SharedFlow flow = source.getFlow();
                    if (flow != null) {
                        ((SharedFlowBuffer) flow).emit(unit);
                    }
                }
                return unit;
            default:
                ((Callback) capturedObject).invoke(!enabled);
                return unit;
        }
    }

    public ConditionalTask(byte tag, Object captured, boolean run) {
        this.tag = tag;
        this.enabled = run;
        this.capturedObject = captured;
    }
}
