package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

/**
 * The inner field of a core text field, which ContentLambda hands to its decoration box; the library
 * composable it stands for is not in this program, the copy only creates it.
 */
public final class InnerFieldContent {
    public InnerFieldContent(TextStateHolder textState, TextStyleSpec style, byte mode, int count, VisualTransformation transformation,
            EditValue value, ClickHandler clickHandler, Modifier firstModifier, Modifier secondModifier, Modifier thirdModifier,
            Modifier fourthModifier, BrushValue brush, FieldLayoutState fieldState, boolean enabled, Callback callback,
            OffsetMapping offsetMapping, Density density) {
    }
}
