package unnamed;

/** Selects an alert: its card opens, the other cards and the alert list close. */
public final class AlertSelector implements Callback {
    public final MutableStateFlow selectedAlert;
    public final MutableStateFlow selectedPlace;
    public final MutableStateFlow selectedRouteMarker;
    public final MutableStateFlow selectedNotice;
    public final MutableStateFlow alertListVisible;
    public final byte kind;

    public AlertSelector(MutableStateFlow selectedAlert, MutableStateFlow selectedPlace, MutableStateFlow selectedRouteMarker,
            MutableStateFlow selectedNotice, MutableStateFlow alertListVisible, byte kind) {
        this.selectedAlert = selectedAlert;
        this.selectedPlace = selectedPlace;
        this.selectedRouteMarker = selectedRouteMarker;
        this.selectedNotice = selectedNotice;
        this.alertListVisible = alertListVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        selectedAlert.setValue(value);
        selectedPlace.setValue(null);
        selectedRouteMarker.setValue(null);
        selectedNotice.setValue(null);
        alertListVisible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
