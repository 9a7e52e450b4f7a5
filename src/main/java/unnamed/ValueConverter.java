package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

/** Compose's two-way converter between an animated value and its vector, under the copies' name. */
public interface ValueConverter extends TwoWayConverter {
}
