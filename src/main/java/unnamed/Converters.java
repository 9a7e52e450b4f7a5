/*
 * Wraps the animation library's Dp vector converter as DP, which hands both conversion directions
 * on to it.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

/** Value converters (SwitchTask 9, a library copy: the conversion is the library's); DP is Dp's. */
public final class Converters {
    /** Dp's vector converter. */
    public static final TwoWayConverter DP = new TwoWayConverter() {
        // The library converter is fetched once, when DP is built, and both getters below return
        // its functions.
        private final TwoWayConverter real = VectorConvertersKt.getVectorConverter(Dp.Companion);

        @Override
        public Function1 getConvertToVector() {
            return real.getConvertToVector();
        }

        @Override
        public Function1 getConvertFromVector() {
            return real.getConvertFromVector();
        }
    };

    /**
     * Private, so outside code uses only the static members.
     */
    private Converters() {
    }

    public static Object convert(ConversionInput input, DefaultConverter converter) {
        return LibraryCopiesKt.libraryOnly();
    }
}
