/*
 * Receives the alert the picker posted and turns it into map state: the picker closes, the alert
 * is appended to a copy of the alert list, which is handed to MapOverlays.updateAlertMarkers
 * together with the map, its alert layer and the selection states, and the new alert is then
 * selected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import org.osmdroid.views.MapView;

/** An alert the picker posted: the picker and list close, the alert joins the map's alerts and its card opens. */
public final class AlertPickConfirm implements Callback {
    public final MutableState pickerVisible;
    public final MutableState alertListVisible;
    public final MutableState alerts;
    public final MapView mapView;
    public final MapLayer alertLayer;
    public final MutableState selectedAlert;
    public final MutableState selectedPlace;
    public final MutableState selectedRouteMarker;
    public final MutableState selectedNotice;

    public AlertPickConfirm(MutableState pickerVisible, MutableState alertListVisible, MutableState alerts,
            MapView mapView, MapLayer alertLayer, MutableState selectedAlert, MutableState selectedPlace,
            MutableState selectedRouteMarker, MutableState selectedNotice) {
        this.pickerVisible = pickerVisible;
        this.alertListVisible = alertListVisible;
        this.alerts = alerts;
        this.mapView = mapView;
        this.alertLayer = alertLayer;
        this.selectedAlert = selectedAlert;
        this.selectedPlace = selectedPlace;
        this.selectedRouteMarker = selectedRouteMarker;
        this.selectedNotice = selectedNotice;
    }

    @Override
    public Object invoke(Object value) {
        // The picker closes first, so the alert card opened below is not drawn under the dialog.
        pickerVisible.setValue(Boolean.FALSE);
        // A new list is built, so the list held in the alerts state is not changed in place; the
        // new alert goes last, which AlertContent's list shows first.
        ArrayList updated = new ArrayList((List) alerts.getValue());
        updated.add(value);
        MapOverlays.updateAlertMarkers(mapView, alertLayer, alerts, selectedAlert, selectedPlace, selectedRouteMarker,
                selectedNotice, alertListVisible, updated);
        // A fresh AlertSelector opens the new alert's card, clears the other selections and hides
        // the list; its invoke does not read the kind passed here.
        new AlertSelector(selectedAlert, selectedPlace, selectedRouteMarker, selectedNotice, alertListVisible, (byte) 3).invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
