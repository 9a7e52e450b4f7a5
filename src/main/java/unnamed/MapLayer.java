package unnamed;

import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.List;

/** osmdroid's FolderOverlay: a layer of overlays, its item list and enabled flag as fields. */
public class MapLayer extends FolderOverlay {
    public final List<Overlay> items = getItems();
    public boolean enabled = true;

    @Override
    public boolean add(Overlay item) {
        if (item instanceof MapMarker) {
            ((MapMarker) item).apply();
        }
        return super.add(item);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
