package unnamed;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import java.util.List;
import org.osmdroid.views.MapView;

/** Fits the map to what is drawn: kind 22 the given route points, 23 the given bounds (a track). */
public final class ZoomToBoundsTask implements Runnable {
    public final MapView mapView;
    public final Object target;
    public final byte kind;

    public ZoomToBoundsTask(MapView mapView, Object target, byte kind) {
        this.mapView = mapView;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BoundingBox bounds = kind == 22 ? BoundingBox.fromGeoPoints((List<GeoPoint>) target) : (BoundingBox) target;
        int padding = (int) (32 * mapView.getResources().getDisplayMetrics().density);
        mapView.zoomToBoundingBox(bounds, false, padding);
    }
}
