package unnamed

import androidx.compose.foundation.layout.PaddingValues

/**
 * The scaffold's content padding: material3's own padding holder (which its measure policy fills in
 * before the content is measured), handed to the content slot as PaddingValues.
 */
class ScaffoldContentPadding private constructor(@JvmField val real: PaddingValues) : PaddingValues by real {
    constructor() : this(HOLDER.newInstance())

    private companion object {
        val HOLDER = Class.forName("androidx.compose.material3.ScaffoldKt\$ScaffoldLayout\$contentPadding\$1\$1")
            .getDeclaredConstructor().apply { isAccessible = true } as java.lang.reflect.Constructor<PaddingValues>
    }
}
