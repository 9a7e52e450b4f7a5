package unnamed;

import androidx.compose.runtime.MutableState;
import org.osmdroid.views.MapView;

/** An alert picked from the alert list: closes the list and moves the map to the alert's position. */
public final class MapStateCallback implements Callback {
    public final MapView mapView;
    public final MutableState alertListVisible;
    public final byte kind;

    public MapStateCallback(MapView mapView, MutableState alertListVisible, byte kind) {
        this.mapView = mapView;
        this.alertListVisible = alertListVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        AlertItem alert = (AlertItem) value;
        alertListVisible.setValue(Boolean.FALSE);
        if (alert.latitude != null && alert.longitude != null) {
            mapView.getController().animateTo(new PointPair(alert.latitude, alert.longitude));
        }
        return kotlin.Unit.INSTANCE;
    }
}
