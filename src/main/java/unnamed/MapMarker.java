package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow;

/**
 * osmdroid's Marker with its properties as fields, as the map code sets them. The fields start with
 * the marker's own values; {@link #apply} hands changed ones to the marker, which happens when it
 * joins a layer, is drawn or is read.
 */
public class MapMarker extends Marker {
    public GeoPoint position;
    public BoundingBox bounds;
    public float anchorU;
    public float anchorV;
    public Drawable icon;
    public MarkerInfoWindow infoWindow;
    public OnMarkerClickListener clickListener;
    public float alpha;
    public String id;
    public String title;
    public String snippet;
    public Object relatedObject;

    public MapMarker(MapView mapView) {
        super(mapView);
        position = mPosition;
        bounds = mBounds;
        anchorU = mAnchorU;
        anchorV = mAnchorV;
        icon = mIcon;
        infoWindow = (MarkerInfoWindow) mInfoWindow;
        clickListener = mOnMarkerClickListener;
        alpha = mAlpha;
    }

    /** Hands the fields that differ from the marker's state to it. */
    public void apply() {
        if (position == null) {
            // Still in osmdroid's constructor.
            return;
        }
        if (position.getLatitude() != mPosition.getLatitude() || position.getLongitude() != mPosition.getLongitude()
                || position.getAltitude() != mPosition.getAltitude()) {
            setPosition(position);
        }
        mBounds = bounds;
        mAnchorU = anchorU;
        mAnchorV = anchorV;
        if (icon != mIcon) {
            setIcon(icon);
        }
        if (infoWindow != mInfoWindow) {
            setInfoWindow(infoWindow);
        }
        mOnMarkerClickListener = clickListener;
        mAlpha = alpha;
        mId = id;
        mTitle = title;
        mSnippet = snippet;
        mRelatedObject = relatedObject;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        apply();
        super.draw(canvas, projection);
    }

    @Override
    public GeoPoint getPosition() {
        apply();
        return super.getPosition();
    }

    @Override
    public String getId() {
        apply();
        return super.getId();
    }

    @Override
    public String getTitle() {
        apply();
        return super.getTitle();
    }

    @Override
    public String getSnippet() {
        apply();
        return super.getSnippet();
    }

    @Override
    public Object getRelatedObject() {
        apply();
        return super.getRelatedObject();
    }
}
