package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose state under the name the UI files give it; the object is a {@link MutableValue}. */
public interface MutableStateFlow<T> extends MutableState<T>, ValueState<T> {
}
