package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

/**
 * Small callbacks chosen by kind. 19: the scaffold's consumed-insets callback, which sets first
 * (MutableInsets) to second (the content insets) less the consumed insets.
 */
public final class Thunk implements Callback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public Thunk(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public Thunk(Object first, Object second) {
        this(first, second, (byte) 0);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 19:
                ((MutableInsets) first).setInsets(WindowInsetsKt.exclude((WindowInsets) second, (WindowInsets) value));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("Thunk kind " + kind);
        }
    }
}
