package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A library value holder (compose-ui content capture session with its view; the input method manager of
 * a view, second; osmdroid's garbage collector of a task, first); library copies only.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ValuePair(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ValuePair(Object first) {
        this(first, null, (byte) 0);
    }

    /** The view's input method manager. */
    public InputMethodManager inputMethodManager() {
        return (InputMethodManager) ((View) second).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
