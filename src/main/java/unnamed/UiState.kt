package unnamed

/** A screen's state that its view model holds. */
interface UiState
