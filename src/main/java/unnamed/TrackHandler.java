package unnamed;

import android.content.Context;

import org.osmdroid.views.MapView;

/** osmdroid's MapView; its controller is handed out as the project's {@link MapController}. */
public class TrackHandler extends MapView {
    private MapController controller;

    public TrackHandler(Context context) {
        super(context);
    }

    @Override
    public MapController getController() {
        if (controller == null) {
            controller = new MapController(super.getController());
        }
        return controller;
    }
}
