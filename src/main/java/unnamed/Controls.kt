package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer as RealComposer

/** material3 controls the map screen adds, their labels as plain strings. */
object Controls {
    /** TextButton showing [label]. */
    @JvmStatic
    fun textButton(label: String, enabled: Boolean, onClick: Function0<Any?>, composer: RealComposer) = compose(composer) {
        TextButton(onClick = { onClick() }, enabled = enabled) { Text(label) }
    }

    /** OutlinedTextField of [value] with a [label]; edits go to [onValueChange]. */
    @JvmStatic
    fun textField(value: String, onValueChange: Function1<Any?, Any?>, label: String, composer: RealComposer) = compose(composer) {
        OutlinedTextField(value, { onValueChange(it) }, androidx.compose.ui.Modifier.fillMaxWidth(), label = { Text(label) })
    }

    @JvmStatic
    fun radio(selected: Boolean, onClick: Function0<Any?>, composer: RealComposer) = compose(composer) {
        RadioButton(selected, { onClick() })
    }

    /** An indeterminate progress bar across the width. */
    @JvmStatic
    fun progress(composer: RealComposer) = compose(composer) {
        LinearProgressIndicator(androidx.compose.ui.Modifier.fillMaxWidth())
    }

    /** AlertDialog titled [title] with [body] (a ColumnScope lambda), a confirm and a dismiss text button. */
    @JvmStatic
    fun dialog(
        title: String, body: ComposableFunction, confirmLabel: String, confirmEnabled: Boolean, onConfirm: Function0<Any?>,
        dismissLabel: String, onDismiss: Function0<Any?>, composer: RealComposer,
    ) = compose(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onConfirm() }, enabled = confirmEnabled) { Text(confirmLabel) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(dismissLabel) } },
            title = { Text(title) },
            text = { Column { (body as ComposableLambda).invoke(this, currentComposer, 0) } },
        )
    }
}
