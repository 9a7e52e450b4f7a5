package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

/** An animation spec as the copies write it: create makes its vectorized form for a converter. */
public interface SpecFactory {
    VectorizedSpec create(TwoWayConverter converter);
}
