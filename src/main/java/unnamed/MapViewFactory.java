package unnamed;

import android.view.ViewGroup;
import org.osmdroid.views.MapView;

/** The AndroidView factory of the map: the remembered map view, taken out of a previous parent. */
public final class MapViewFactory implements Callback {
    public final MapView mapView;
    public final byte kind;

    public MapViewFactory(MapView mapView, byte kind) {
        this.mapView = mapView;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        if (mapView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        return mapView;
    }
}
