package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose state under its obfuscated name; the object is a {@link MutableValue}. */
public interface jg1<T> extends MutableState<T> {
}
