package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A suspend transform (value, continuation) that may also expose a shared flow: ConditionalTask emits
 * scroll-to-top into it, FlowEmitter runs the transform. As a text input service adapter it holds the
 * registered text input node.
 */
public abstract class StateSource implements Function2<Object, Object, Object> {
    public TextInputModifierNode textInputModifierNode;

    public abstract SharedFlow getFlow();

    /** Unregisters node, which must be the registered one. */
    public void release(TextInputModifierNode node) {
        if (textInputModifierNode != node) {
            CoroutineErrors.fail("Expected textInputModifierNode to be " + node + " but was " + textInputModifierNode);
        }
        textInputModifierNode = null;
    }
}
