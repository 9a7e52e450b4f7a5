/*
 * An in-memory tile cache that maps long keys to drawables, with every map access synchronized on
 * the map itself. Its capacity only ever grows, and it owns a preloader whose cache field points
 * back to it. Removed drawables are handed to DrawablePool after the lock is released.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TileCache {
    public final HashMap tiles;
    public final TileArea tileTracker;
    public final TileAreaList tilePool;
    public final TileKeyList keyBuffer;
    public final ArrayList loadQueue;
    public final ArrayList accessOrder;
    public int capacity;
    public final TilePreloader tileLoader;

    public TileCache() {
        StandingsUtils.getInstance();
        tiles = new HashMap();
        tileTracker = new TileArea();
        tilePool = new TileAreaList();
        keyBuffer = new TileKeyList();
        loadQueue = new ArrayList();
        accessOrder = new ArrayList();
        // Capacity starts at 0, so this raises it to 9 and logs the change.
        ensureCapacity(9);
        TilePreloader loader = new TilePreloader();
        loader.providers = new ArrayList();
        loader.areas = new TileAreaList();
        loader.task = new ValuePair(new IndexedAction(loader, (byte) 11));
        loader.cache = this;
        tileLoader = loader;
    }

    /**
     * Returns true only when the request exceeds the current capacity; smaller or equal requests
     * leave it unchanged.
     */
    public final boolean ensureCapacity(int capacity) {
        if (this.capacity < capacity) {
            Log.i("OsmDroid", "Tile cache increased from " + this.capacity + " to " + capacity);
            this.capacity = capacity;
            return true;
        }
        return false;
    }

    public final Drawable getTile(long key) {
        Drawable drawable;
        synchronized (tiles) {
            drawable = (Drawable) tiles.get(key);
        }
        return drawable;
    }

    public final void copyKeysInto(TileKeyList keys) {
        synchronized (tiles) {
            keys.ensureCapacity(tiles.size());
            // The list is reset, so any earlier contents are overwritten; holding the lock gives a
            // consistent snapshot of the keys.
            keys.size = 0;
            Iterator keyIterator = tiles.keySet().iterator();
            while (keyIterator.hasNext()) {
                long key = ((Long) keyIterator.next()).longValue();
                keys.ensureCapacity(keys.size + 1);
                long[] values = keys.values;
                int i = keys.size;
                keys.size = i + 1;
                values[i] = key;
            }
        }
    }

    public final void removeTile(long key) {
        Drawable drawable;
        synchronized (tiles) {
            // Returns null when the key is absent; the pool call runs outside the lock.
            drawable = (Drawable) tiles.remove(Long.valueOf(key));
        }
        DrawablePool.INSTANCE.release(drawable);
    }
}
