package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

import java.util.Map;

/**
 * Small callbacks chosen by kind. 17: the record screen's permission result (a map of names to
 * grants); with precise location granted recording starts (first: the activity), else second (the
 * screen's "denied" state) becomes true. 19: the scaffold's consumed-insets callback, which sets
 * first (MutableInsets) to second (the content insets) less the consumed insets.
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
            case 17: {
                boolean fine = Boolean.TRUE.equals(((Map<?, ?>) value).get("android.permission.ACCESS_FINE_LOCATION"));
                ((MutableValue) second).setValue(!fine);
                if (fine) {
                    RecordHelpers.startTracking((Context) first);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19:
                ((MutableInsets) first).setInsets(WindowInsetsKt.exclude((WindowInsets) second, (WindowInsets) value));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("Thunk kind " + kind);
        }
    }
}
