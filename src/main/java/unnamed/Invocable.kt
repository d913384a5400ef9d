package unnamed

/** A one-argument function, as Kotlin's `(P) -> R`; Java lambda classes implement it raw. */
fun interface Invocable<P, R> : (P) -> R
