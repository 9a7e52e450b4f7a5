package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The colour scheme in effect under its obfuscated name, colours as packed longs (a primary, h secondaryContainer, r surfaceVariant, w error, y errorContainer). */
open class ly(@JvmField val real: RealColorScheme) {
    @JvmField val a: Long = real.primary.value.toLong()
    @JvmField val h: Long = real.secondaryContainer.value.toLong()
    @JvmField val r: Long = real.surfaceVariant.value.toLong()
    @JvmField val w: Long = real.error.value.toLong()
    @JvmField val y: Long = real.errorContainer.value.toLong()
}

/** The material3 colour scheme in effect, its colours as packed longs. */
class AppColors(real: RealColorScheme) : ly(real) {
    @JvmField val primary: Long = a
    @JvmField val background: Long = real.background.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val surface: Long = real.surface.value.toLong()
    @JvmField val onSurface: Long = real.onSurface.value.toLong()
    @JvmField val onPrimary: Long = real.onPrimary.value.toLong()
}
