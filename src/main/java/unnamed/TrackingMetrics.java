package unnamed;

import java.util.Collections;
import java.util.List;

/** A recorded route: its status, segments of points (a new one at each start) and length in metres. */
public final class TrackingMetrics {
    public final RecordingStatus status;
    public final List<List<TrackPoint>> segments;
    public final double distanceMeters;

    public TrackingMetrics() {
        this(RecordingStatus.IDLE, Collections.emptyList(), 0.0);
    }

    public TrackingMetrics(RecordingStatus status, List segments, double distanceMeters) {
        this.status = status;
        this.segments = segments;
        this.distanceMeters = distanceMeters;
    }
}
