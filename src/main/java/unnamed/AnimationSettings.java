package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** An animation spec (Compose's AnimationSpec). */
public interface AnimationSettings extends AnimationSpec<Object> {
}
