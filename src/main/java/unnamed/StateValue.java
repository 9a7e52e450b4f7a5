package unnamed;

import androidx.compose.runtime.State;

/** Compose state as the content lambdas read it (the object is a {@link MutableValue}). */
public interface StateValue<T> extends State<T> {
}
