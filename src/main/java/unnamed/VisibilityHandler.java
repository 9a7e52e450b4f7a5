package unnamed;

import kotlin.jvm.functions.Function0;

/** Shows (kind 0) or hides (kind 1) a dialog: sets its Boolean state. */
public final class VisibilityHandler implements Function0 {
    public final MutableValue visible;
    public final byte kind;

    public VisibilityHandler(MutableValue visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        visible.setValue(kind == 0);
        return kotlin.Unit.INSTANCE;
    }
}
