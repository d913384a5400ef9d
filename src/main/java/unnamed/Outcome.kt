package unnamed

/**
 * Sealed, so subclasses can only be declared in this package and module.
 */
sealed class Outcome {
    class Success(val value: MapMarker) : Outcome()
}
