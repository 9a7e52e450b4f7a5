package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Polyline;

/** osmdroid's Polyline with its outline paint as a field; needsRedraw selects drawing with that paint. */
public class TrackLine extends Polyline {
    public final Paint paint = getOutlinePaint();
    public boolean needsRedraw;

    public TrackLine(MapView mapView) {
        super(mapView);
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        if (needsRedraw) {
            needsRedraw = false;
            getOutlinePaint();
        }
        super.draw(canvas, projection);
    }
}
