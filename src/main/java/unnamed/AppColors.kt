/*
 * Snapshots a material3 ColorScheme as packed colour longs, read once at construction, so Java
 * callers read plain fields instead of Compose's Color value class.
 */
package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The material3 colour scheme in effect, its colours as packed longs. */
open class AppColors(@JvmField val real: RealColorScheme) {
    /**
     * Each value is Color.value, the packed ULong, reinterpreted bit for bit as a Long;
     * Color(field.toULong()) turns it back into a Color.
     */
    @JvmField val primary: Long = real.primary.value.toLong()
    @JvmField val secondaryContainer: Long = real.secondaryContainer.value.toLong()
    @JvmField val surfaceVariant: Long = real.surfaceVariant.value.toLong()
    /** The error colour. */
    @JvmField val error: Long = real.error.value.toLong()
    @JvmField val errorContainer: Long = real.errorContainer.value.toLong()
    @JvmField val background: Long = real.background.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val surface: Long = real.surface.value.toLong()
    @JvmField val onSurface: Long = real.onSurface.value.toLong()
    @JvmField val onPrimary: Long = real.onPrimary.value.toLong()
}
