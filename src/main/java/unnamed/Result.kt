/*
 * Models an operation's state: Loading without data, or Success carrying an optional Payload.
 */
package unnamed

sealed class Result
{
    object Loading : Result()

    class Success(@JvmField val value: Payload? ) : Result()
}
