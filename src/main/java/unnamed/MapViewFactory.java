package unnamed;

import android.view.ViewGroup;

/** The AndroidView factory of the map: the remembered map view, taken out of a previous parent. */
public final class MapViewFactory implements Callback {
    public final TrackHandler mapView;
    public final byte kind;

    public MapViewFactory(TrackHandler mapView, byte kind) {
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
