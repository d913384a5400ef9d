/*
 * Wraps a fragment's NavController for Java callers: the static navController factory finds it
 * through the hosting NavHostFragment, and navigateBack pops one destination.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** A fragment's navigation, as the Java click handlers use it. */
class NavigationHelper(private val navController: NavController) {
    fun navigateBack() = navController.popBackStack()

    companion object {
        @JvmStatic
        fun navController(fragment: Fragment) = NavigationHelper(NavHostFragment.findNavController(fragment))
    }
}
