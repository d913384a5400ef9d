/*
 * Holds one screen state in LiveData, exposed read-only. updateState builds the next state from
 * the current one and sets it directly, so it must run on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model holding its state, which [updateState] replaces and the screen observes. */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    private val mutableState = MutableLiveData(initialState)

    val state: LiveData<S> get() = mutableState

    fun updateState(update: (S) -> S) {
        mutableState.value = update(mutableState.value as S)
    }
}
