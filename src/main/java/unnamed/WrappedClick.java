/*
 * Calls onDismiss and returns Unit, dropping whatever onDismiss returned. kind is stored, but
 * invoke never reads it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A card's click: runs the card's dismiss action. */
public final class WrappedClick implements Function0 {
    public final Function0 onDismiss;
    public final byte kind;

    public WrappedClick(Function0 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
