/*
 * Builds ViewModels from a map of providers keyed by class, falling back to the first entry whose
 * key is a subclass of the requested class.
 */
package unnamed

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        var creator = creators[c]
        if (creator == null) {
            // Map iteration order decides which subtype wins when several keys match.
            for ((key, value) in creators) {
                if (c.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $c")
        }
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
