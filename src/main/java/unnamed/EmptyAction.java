package unnamed;

import kotlin.jvm.functions.Function0;

/** The map screen's default toggle action: nothing happens. */
public final class EmptyAction implements Function0 {
    public final byte kind;

    public EmptyAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
