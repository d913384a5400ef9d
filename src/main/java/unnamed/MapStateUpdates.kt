/*
 * Ready-made state transitions for the map, each a MapState.copy call whose mask leaves clear the
 * fields to take the values passed here.
 */
package unnamed

// The map's state changes that the bindings and the view model pass to updateState. MapState.copy's mask keeps
// the fields whose bit is set: 1 marker, 2 scroll action, 4 find me, 8 line one, 16 line two, 32 message, 64 geocode.

/** The pin's address is being looked up. */
object SendGeoCodeState : (MapState) -> MapState {
    /**
     * 63 sets bits 1 to 32 and leaves 64 clear, so every field is kept except the geocode state,
     * which becomes Loading.
     */
    override fun invoke(state: MapState): MapState =
        MapState.copy(state, null, false, false, null, null, null, GeoCodeState.Loading, 63)
}

/** Back to the chat with nothing new to scroll to. */
object SendMessageState : (MapState) -> MapState {
    /**
     * 125 sets every bit but 2, so only the scroll action is replaced, with false.
     */
    override fun invoke(state: MapState): MapState =
        MapState.copy(state, null, false, false, null, null, null, null, 125)
}

/** The pin's marker once looked up: its position, address lines (none for coordinates only) and message. */
class MarkerState(private val marker: MapMarker) : (MapState) -> MapState {
    /**
     * 6 keeps only the scroll action and find me. The marker, both lines, the message and the
     * geocode state all come from the marker, and a coordinates marker gets an empty line two.
     */
    override fun invoke(state: MapState): MapState = when (marker) {
        is MapMarker.Address -> MapState.copy(state, marker.position, false, false, marker.addressLineOne,
            marker.addressLineTwo, marker.message, GeoCodeState.Address, 6)
        is MapMarker.Marker -> MapState.copy(state, marker.position, false, false, marker.addressLineOne,
            "", marker.message, GeoCodeState.Coordinates, 6)
    }
}
