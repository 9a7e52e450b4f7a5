package unnamed

import android.graphics.drawable.Drawable
import org.osmdroid.tileprovider.BitmapPool
import org.osmdroid.util.MapTileArea
import org.osmdroid.util.MapTileAreaList

/* osmdroid's tile cache pieces under the names TileCache (a copy of osmdroid's MapTileCache) gives them. */

/** osmdroid's MapTileArea. */
class TileArea : MapTileArea()

/** osmdroid's MapTileAreaList. */
class TileAreaList : MapTileAreaList()

/** A list of tile keys (osmdroid's MapTileList, whose array and size are private there). */
class TileKeyList {
    @JvmField
    var values = LongArray(0)

    @JvmField
    var size = 0

    fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) values = values.copyOf(capacity)
    }
}

/** The tile pre-cache (osmdroid's MapTilePreCache): its providers, areas, refresh task and cache. */
class TilePreloader {
    @JvmField
    var providers: ArrayList<Any?>? = null

    @JvmField
    var areas: TileAreaList? = null

    @JvmField
    var task: ValuePair? = null

    @JvmField
    var cache: TileCache? = null
}

/** The pre-cache's refresh task (kind 11; only created here). */
class IndexedAction(@JvmField val target: Any?, @JvmField val kind: Byte)

/** osmdroid's bitmap pool: release recycles a drawable (null does nothing). */
object DrawablePool {
    fun release(drawable: Drawable?) = BitmapPool.getInstance().asyncRecycle(drawable)
}
