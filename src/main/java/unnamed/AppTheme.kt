package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer as RealComposer

/** The app's material3 theme: forest green on light or dark surfaces. */
object AppTheme {
    /** The accent colour (packed), also the theme's primary colour. */
    @JvmField val ACCENT: Long = Color(0xFF2E7D32).value.toLong()

    @JvmStatic
    fun themed(dark: Boolean, content: ComposableFunction, composer: RealComposer, changed: Int) = compose(composer) {
        val accent = Color(ACCENT.toULong())
        MaterialTheme(
            colorScheme = if (dark) darkColorScheme(primary = Color(0xFF81C784)) else lightColorScheme(primary = accent),
            content = composable(content),
        )
    }
}
