package unnamed

/** A function of no arguments, as Kotlin's `() -> R`. */
fun interface Computation<R> : () -> R
