package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose state as the list content reads and sets it (the object is a {@link MutableValue}). */
public interface ValueState<T> extends MutableState<T> {
}
