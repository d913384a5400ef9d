package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TargetLiveDataScope<T>(
    var target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {

    /**
     * Adding Main.immediate last replaces any dispatcher in the given context, so emit always sets
     * the value on the main thread.
     */
    val context: CoroutineContext = context.plus(Dispatchers.Main.immediate)

    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) =
        withContext(context) {
            // Clearing the source first stops a source added earlier from overriding the emitted
            // value.
            target.clearSource()
            target.value = value
        }
}
