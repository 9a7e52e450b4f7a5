package unnamed;

import org.osmdroid.api.IMapController;

/** osmdroid's map controller interface under the map code's name. */
public interface MapControllerApi extends IMapController {
}
