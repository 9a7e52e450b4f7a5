package unnamed;

import java.util.List;

/** The alert button: the picker (without a position) while there are no alerts, else the alert list on or off. */
public final class AlertButtonAction implements Supplier {
    public final MutableStateFlow selectedAlert;
    public final MutableStateFlow alerts;
    public final MutableStateFlow pickedPoint;
    public final MutableStateFlow pickerVisible;
    public final MutableStateFlow alertListVisible;

    public AlertButtonAction(MutableStateFlow selectedAlert, MutableStateFlow alerts, MutableStateFlow pickedPoint,
            MutableStateFlow pickerVisible, MutableStateFlow alertListVisible) {
        this.selectedAlert = selectedAlert;
        this.alerts = alerts;
        this.pickedPoint = pickedPoint;
        this.pickerVisible = pickerVisible;
        this.alertListVisible = alertListVisible;
    }

    @Override
    public Object run() {
        if (((List) alerts.getValue()).isEmpty()) {
            pickedPoint.setValue(null);
            pickerVisible.setValue(Boolean.TRUE);
        } else {
            selectedAlert.setValue(null);
            alertListVisible.setValue(!(Boolean) alertListVisible.getValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
