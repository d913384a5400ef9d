package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.PausingDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * [PausingDispatcher] と [LifecycleController] を作成して [block] を実行し、終了後にコントローラーを終了する。
 * 親の [Job] がない場合は [IllegalStateException] を投げる。
 */
suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    val job = coroutineContext[Job] ?: error(
        "when[State] methods should have a parent job"
    )

    // The controller is tied to the caller's job and the given minState, and block runs on its
    // dispatcher.
    val controller = LifecycleController(this, minState, PausingDispatcher().dispatchQueue, job)
    try {
        return withContext(controller.dispatcher, block)
    } finally {
        controller.finish()
    }
}
