/*
 * Routes each MapResult from the view model to the map fragment: asking for location permission
 * again, moving the camera, or leaving the map.
 */
package unnamed

import au.gov.dravilix.nrs.ui.location.MapFragment

/** Acts on the map's results: find me asks for the location again, a found location moves the camera, closing returns to the chat. */
class MapInitializerStateObserver(private val fragment: MapFragment) : (MapResult) -> Unit {
    override fun invoke(result: MapResult) {
        when (result) {
            MapResult.FindMe -> fragment.requestLocationPermission()
            is MapResult.MoveCamera -> fragment.mapCallback.moveCamera(result.position)
            // Closing and a sent location both just pop the map off the back stack.
            MapResult.Close, MapResult.LocationSent -> UiUtils.findNavController(fragment).navigateUp()
        }
    }
}
