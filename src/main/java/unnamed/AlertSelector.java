/*
 * Selecting an alert writes five shared map states in one call, so the alert, place, route marker
 * and notice cards never show together.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** Selects an alert: its card opens, the other cards and the alert list close. */
public final class AlertSelector implements Callback {
    public final MutableState selectedAlert;
    public final MutableState selectedPlace;
    public final MutableState selectedRouteMarker;
    public final MutableState selectedNotice;
    public final MutableState alertListVisible;
    public final byte kind;

    public AlertSelector(MutableState selectedAlert, MutableState selectedPlace, MutableState selectedRouteMarker,
            MutableState selectedNotice, MutableState alertListVisible, byte kind) {
        this.selectedAlert = selectedAlert;
        this.selectedPlace = selectedPlace;
        this.selectedRouteMarker = selectedRouteMarker;
        this.selectedNotice = selectedNotice;
        this.alertListVisible = alertListVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value becomes the selected alert; passing null therefore closes every card and the
        // list at once.
        selectedAlert.setValue(value);
        selectedPlace.setValue(null);
        selectedRouteMarker.setValue(null);
        selectedNotice.setValue(null);
        // The list closes even when the selection came from the list itself, so the chosen alert's
        // card replaces it.
        alertListVisible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
