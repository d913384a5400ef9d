/*
 * Queue states; only NewQueuePositionState sets queuePosition, the rest leave it null.
 */
package unnamed

sealed class QueueState(val queuePosition: Int? = null) {
    object QueueIdle : QueueState()
    object QueueConnecting : QueueState()
    object QueueEnded : QueueState()
    data class NewQueuePositionState(val position: Int) : QueueState(position)
}
