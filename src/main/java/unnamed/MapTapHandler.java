package unnamed;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;

/** A tap on the map (not on a marker) opens the alert picker at that point. */
public final class MapTapHandler implements MapEventsReceiver {
    public final MutableStateFlow pickedPoint;
    public final MutableStateFlow pickerVisible;
    public final byte kind;

    public MapTapHandler(MutableStateFlow pickedPoint, MutableStateFlow pickerVisible, byte kind) {
        this.pickedPoint = pickedPoint;
        this.pickerVisible = pickerVisible;
        this.kind = kind;
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint point) {
        pickedPoint.setValue(new PointPair(point.getLatitude(), point.getLongitude()));
        pickerVisible.setValue(Boolean.TRUE);
        return true;
    }

    @Override
    public boolean longPressHelper(GeoPoint point) {
        return false;
    }
}
