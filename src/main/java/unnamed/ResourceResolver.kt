/*
 * Reads string resources through a held context and fills in the given arguments, e.g. for a %1$s
 * placeholder.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes

/** The app's strings for the classes that have no context of their own. */
class ResourceResolver(private val context: Context) {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
}
