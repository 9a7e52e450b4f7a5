package unnamed;

import android.content.Context;

import org.osmdroid.views.MapView;

/** osmdroid's MapView. */
public class TrackHandler extends MapView {
    public TrackHandler(Context context) {
        super(context);
    }
}
