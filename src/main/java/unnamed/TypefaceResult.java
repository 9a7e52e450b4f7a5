package unnamed;

import androidx.compose.runtime.State;

/** A resolved typeface as state (library copy). */
public interface TypefaceResult extends State<Object> {
}
