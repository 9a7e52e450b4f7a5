package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The material3 colour scheme in effect, its colours as packed longs. */
class AppColors(@JvmField val real: RealColorScheme) {
    @JvmField val primary: Long = real.primary.value.toLong()
    @JvmField val background: Long = real.background.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
}
