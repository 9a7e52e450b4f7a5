package unnamed;

import com.google.android.gms.location.LocationRequest;

/** LocationRequest.Builder under the code's name (waitForAccurateLocation is set as a field). */
public final class LocationRequestBuilder {
    private final LocationRequest.Builder builder;
    public boolean waitForAccurateLocation;

    public LocationRequestBuilder(int priority, long intervalMillis) {
        builder = new LocationRequest.Builder(priority, intervalMillis);
    }

    public void setMinUpdateIntervalMillis(long millis) {
        builder.setMinUpdateIntervalMillis(millis);
    }

    public void setMinUpdateDistanceMeters(float meters) {
        builder.setMinUpdateDistanceMeters(meters);
    }

    public LocationRequest build() {
        return builder.setWaitForAccurateLocation(waitForAccurateLocation).build();
    }
}
