/*
 * Handles a tap on the alert button by changing only the shared map state it was given: with no
 * alerts it opens the picker with no position, otherwise it flips the alert list's visibility.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The alert button: the picker (without a position) while there are no alerts, else the alert list on or off. */
public final class AlertButtonAction implements Function0 {
    public final MutableState selectedAlert;
    public final MutableState alerts;
    public final MutableState pickedPoint;
    public final MutableState pickerVisible;
    public final MutableState alertListVisible;

    public AlertButtonAction(MutableState selectedAlert, MutableState alerts, MutableState pickedPoint,
            MutableState pickerVisible, MutableState alertListVisible) {
        this.selectedAlert = selectedAlert;
        this.alerts = alerts;
        this.pickedPoint = pickedPoint;
        this.pickerVisible = pickerVisible;
        this.alertListVisible = alertListVisible;
    }

    @Override
    public Object invoke() {
        if (((List) alerts.getValue()).isEmpty()) {
            // The position is cleared before the picker opens, so an earlier map pick does not
            // carry over into an alert made from this button.
            pickedPoint.setValue(null);
            pickerVisible.setValue(Boolean.TRUE);
        } else {
            // Clearing the selected alert keeps an alert card from staying open on top of the list
            // as it opens or closes.
            selectedAlert.setValue(null);
            alertListVisible.setValue(!(Boolean) alertListVisible.getValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
