/*
 * Converts longitude and latitude to Mercator pixel coordinates on a world worldSize pixels wide,
 * using the MapView's shared tile system. toPixel narrows such a long to int.
 */
package unnamed;

import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;

/** osmdroid's TileSystem conversions the person clustering uses. */
public final class TileMath {
    private TileMath() {
    }

    public static long longitudeToX(double longitude, double worldSize, boolean wrap) {
        return MapView.getTileSystem().getMercatorXFromLongitude(longitude, worldSize, wrap);
    }

    public static long latitudeToY(double latitude, double worldSize, boolean wrap) {
        return MapView.getTileSystem().getMercatorYFromLatitude(latitude, worldSize, wrap);
    }

    /**
     * Narrowing goes through TileSystem.truncateToInt instead of a plain int cast.
     */
    public static int toPixel(long value) {
        return TileSystem.truncateToInt(value);
    }
}
