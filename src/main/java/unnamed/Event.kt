/*
 * getContentIfNotHandled returns the content on its first call and null on every later one;
 * peekContent ignores the flag.
 */
package unnamed

/** A value that is handed to its observer once (a navigation or a dialog), not again when the screen is recreated. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
