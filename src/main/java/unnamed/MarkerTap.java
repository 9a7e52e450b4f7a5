package unnamed;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/** A tap on the marker of an alert, place, notice or route marker: hands the item to onTap. */
public final class MarkerTap implements Marker.OnMarkerClickListener {
    public final Callback onTap;
    public final Object item;
    public final byte kind;

    public MarkerTap(Callback onTap, Object item, byte kind) {
        this.onTap = onTap;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        onTap.invoke(item);
        return true;
    }
}
