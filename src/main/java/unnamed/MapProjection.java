package unnamed;

import android.graphics.Point;

import org.osmdroid.util.TileSystem;
import org.osmdroid.views.Projection;

/** A map view's projection as the person clustering reads it: world size, wrapping and pixel offsets. */
public final class MapProjection {
    public final Projection real;
    /** Size of the world map in pixels at the current zoom. */
    public final double worldSize;
    public final boolean wrapX;
    public final boolean wrapY;

    public MapProjection(Projection real) {
        this.real = real;
        this.worldSize = TileSystem.MapSize(real.getZoomLevel());
        this.wrapX = real.isHorizontalWrapEnabled();
        this.wrapY = real.isVerticalWrapEnabled();
    }

    /** The screen x of a mercator x (the projection applies its own wrapping). */
    public long adjustX(long mercatorX, boolean wrap) {
        return real.toPixelsFromMercator(mercatorX, 0, new Point()).x;
    }

    /** The screen y of a mercator y. */
    public long adjustY(long mercatorY, boolean wrap) {
        return real.toPixelsFromMercator(0, mercatorY, new Point()).y;
    }
}
