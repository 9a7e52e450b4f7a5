/*
 * Opens the popup of the person-layer marker whose id equals the focus's number, after closing the
 * map's other info windows.
 */
package unnamed;

import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.MapView;

/** After the map has moved to the participant the map was opened for, opens that participant's popup. */
public final class DelayedFocusTask implements Runnable {
    public final MapView mapView;
    public final MapLayer personLayer;
    public final MapFocus filter;
    public final byte kind;

    public DelayedFocusTask(MapView mapView, MapLayer personLayer, MapFocus filter, byte kind) {
        this.mapView = mapView;
        this.personLayer = personLayer;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The number is compared as text, so 42 matches a marker whose id is "42".
        String number = String.valueOf(filter.number);
        for (Overlay item : personLayer.items) {
            // Every overlay in the layer is cast here, so the layer must hold only MapMarkers.
            MapMarker marker = (MapMarker) item;
            if (number.equals(marker.getId())) {
                InfoWindow.closeAllInfoWindowsOn(mapView);
                marker.showInfoWindow();
                // Only the first match is opened, and when nothing matches, nothing changes.
                return;
            }
        }
    }
}
