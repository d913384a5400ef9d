package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the main dispatcher once the lifecycle of [scope] is at least
 * [Lifecycle.State.CREATED].
 */
class LaunchWhenCreatedCoroutine(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        // Main.immediate runs the lifecycle check on the main thread and skips a redispatch when
        // the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            WhenStateAtLeastCoroutine(scope.lifecycle, Lifecycle.State.CREATED, block).run()
        }
    }
}
