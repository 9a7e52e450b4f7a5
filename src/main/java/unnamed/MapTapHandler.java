/*
 * Stores the confirmed tap point as a PointPair and makes the picker visible. The map screen reads
 * both states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;

/** A tap on the map (not on a marker) opens the alert picker at that point. */
public final class MapTapHandler implements MapEventsReceiver {
    public final MutableState pickedPoint;
    public final MutableState pickerVisible;
    public final byte kind;

    public MapTapHandler(MutableState pickedPoint, MutableState pickerVisible, byte kind) {
        this.pickedPoint = pickedPoint;
        this.pickerVisible = pickerVisible;
        this.kind = kind;
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint point) {
        // The point is set before visibility, so the picker sees it when it opens.
        pickedPoint.setValue(new PointPair(point.getLatitude(), point.getLongitude()));
        pickerVisible.setValue(Boolean.TRUE);
        // Returning true consumes the tap.
        return true;
    }

    @Override
    public boolean longPressHelper(GeoPoint point) {
        // Returning false lets long presses pass on to other overlays.
        return false;
    }
}
