package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Argument checks of the library copies. */
public abstract class Assertions {
    /** The easing TargetSeeker's animation passes use. */
    public static final Easing defaultCurve = EasingKt.getLinearEasing();

    /** Kotlin's require failure: an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
