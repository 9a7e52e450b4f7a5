package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose state under another name; the object is a {@link MutableValue}. */
public interface MutableValueState<T> extends MutableState<T> {
}
