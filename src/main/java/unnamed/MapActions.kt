/*
 * Message types between the map screen and its view model: actions going in, one-off results
 * coming out, and a status whose only value is SENT.
 */
package unnamed

/** What the screens ask of the map's view model (MapViewModel.onAction). */
sealed class MapAction {
    /** The chat has scrolled to the sent location. */
    object ScrollHandled : MapAction()
}

/** Whether the device's location can be used: permission granted and location switched on. */
class LocationAvailabilityAction(val available: Boolean) : MapAction()

/** What the map's view model asks of the map screen, once each (MapViewModel.result). */
sealed class MapResult {
    object FindMe : MapResult()
    class MoveCamera(val position: GeoPoint) : MapResult()
    object Close : MapResult()
    object LocationSent : MapResult()
}

enum class MapStatus { SENT }
