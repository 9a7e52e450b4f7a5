package unnamed

import org.osmdroid.api.IMapController

/** A map view's controller under the project's type; [real] is osmdroid's controller that does the work. */
class MapController(@JvmField val real: IMapController) : MapControllerApi, IMapController by real
