package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * material3 OutlinedTextField. The defaults mask indexes OutlinedTextField's
 * parameters (bit 6 label, 8 leadingIcon, 9 trailingIcon, 15 keyboardOptions, 17 singleLine …) and is handed on;
 * the Object arguments are ones the mask leaves at their defaults.
 */
public final class OutlinedTextFields {
    private OutlinedTextFields() {
    }

    public static void OutlinedTextField(String value, Callback onValueChange, androidx.compose.ui.Modifier modifier, boolean readOnly,
            TextStyle textStyle, ComposableFunction label, ComposableFunction leadingIcon, ComposableFunction trailingIcon, Object visualTransformation, KeyboardOptionsSpec keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            Composer composer, int changed, int changedHigh, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onValueChange, modifier, true, readOnly, textStyle,
                (Function2) label, null, (Function2) leadingIcon, (Function2) trailingIcon, null, null, null, false, null,
                keyboardOptions.real, null, singleLine, maxLines, minLines, null, null, null, composer, 0, 0, 0, defaults);
    }
}
