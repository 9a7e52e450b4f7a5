package unnamed;

import androidx.compose.runtime.DerivedState;

/** A derived state (Compose's DerivedState). */
public interface DerivedValue extends DerivedState<Object> {
}
