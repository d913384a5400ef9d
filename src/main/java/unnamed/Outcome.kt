package unnamed

/**
 * A lookup's outcome: Success here, and Outcome2's states.
 */
interface Outcome {
    class Success(val value: MapMarker) : Outcome
}
