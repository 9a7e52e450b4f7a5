package unnamed

import org.osmdroid.api.IMapController

/** A map view's controller under the project's type; [view] is osmdroid's controller that does the work. */
class MapController(@JvmField val view: IMapController) : MapControllerApi, IMapController by view
