package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer as RealComposer

/** material3 IconButton. */
object IconButtons {
    /**
     * IconButton(onClick, modifier, enabled, colors, content); the defaults mask indexes the code's
     * original parameters (bit 1 modifier, bit 2 enabled, bit 4 colors), the unnamed ones are unused.
     */
    @JvmStatic
    fun iconButton(
        onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, unused3: Any?,
        colors: IconButtonColors?, unused5: Any?, content: ComposableFunction, composer: RealComposer, changed: Int,
        defaults: Int,
    ) = compose(composer) {
        IconButton(
            onClick = { onClick.invoke() },
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            enabled = isDefault(defaults, 2) || enabled,
            colors = if (isDefault(defaults, 4) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            content = composable(content),
        )
    }
}
