package unnamed;

import org.osmdroid.util.GeoPoint;

/** osmdroid's GeoPoint with its coordinates readable as fields, as the map code reads them. */
public final class PointPair extends GeoPoint {
    public final double latitude;
    public final double longitude;
    public final double altitude;

    public PointPair(double latitude, double longitude) {
        this(latitude, longitude, 0.0);
    }

    public PointPair(double latitude, double longitude, double altitude) {
        super(latitude, longitude, altitude);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
