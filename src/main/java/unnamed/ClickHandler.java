package unnamed;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * Taps on map markers: kind 2 (a cluster) and 4 (a participant) open the marker's popup, closing
 * any other, or close it when it is open; kind 3 (a route's end) takes the tap without a popup.
 */
public final class ClickHandler implements Marker.OnMarkerClickListener {
    public final byte kind;

    public ClickHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        if (kind == 3) {
            return true;
        }
        if (marker.isInfoWindowShown()) {
            marker.closeInfoWindow();
        } else {
            InfoWindow.closeAllInfoWindowsOn(mapView);
            marker.showInfoWindow();
        }
        return true;
    }
}
