package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;

/** A text field's visual transformation (Compose's VisualTransformation). */
public interface VisualTransform extends VisualTransformation {
}
