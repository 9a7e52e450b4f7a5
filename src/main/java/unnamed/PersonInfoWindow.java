package unnamed;

import android.view.View;
import android.widget.TextView;

import org.osmdroid.library.R;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow;

/**
 * The popup of a numbered participant: osmdroid's marker bubble (title, snippet) with a line that
 * offers the participant's track; tapping the bubble hands the marker's related object (the number)
 * to onOpenTrack and closes it.
 */
public class PersonInfoWindow extends MarkerInfoWindow {
    public final Callback onOpenTrack;

    public PersonInfoWindow(MapView mapView, Callback onOpenTrack) {
        super(R.layout.bonuspack_bubble, mapView);
        this.onOpenTrack = onOpenTrack;
    }

    @Override
    public void onOpen(Object item) {
        super.onOpen(item);
        Marker marker = (Marker) item;
        TextView offer = mView.findViewById(R.id.bubble_subdescription);
        offer.setText(mMapView.getContext().getString(cz.dalnotor.trasch.R.string.map_person_show_track));
        offer.setVisibility(View.VISIBLE);
        mView.setOnTouchListener(null);
        mView.setOnClickListener(view -> {
            onOpenTrack.invoke(marker.getRelatedObject());
            close();
        });
    }
}
