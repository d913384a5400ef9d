package unnamed

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity

/** The screens' fragment base, injected like [hw]. */
abstract class BaseFragment : hw() {

    /** The lifecycle callbacks under the short names a screen overrides: onCreate, onDestroyView, onOptionsItemSelected, onResume. */
    open fun I(bundle: Bundle?) {}

    open fun M() {}

    open fun R(item: MenuItem) = false

    open fun V() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        I(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        M()
    }

    override fun onOptionsItemSelected(item: MenuItem) = R(item) || super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        V()
    }

    /** Fragment's own members under their short names: the options-menu flag, isAdded, isHidden, the host, requireContext, viewLifecycleOwner. */
    var O = false
        set(value) {
            field = value
            setHasOptionsMenu(value)
        }

    /** Fragment's called flag; the callbacks above call through to Fragment's, so it is only written. */
    var Q = false

    fun B() = isAdded

    fun C() = isHidden

    val F: FragmentActivity get() = requireActivity()

    fun FragmentActivity.P() = invalidateOptionsMenu()

    fun d0() = requireContext()

    fun y() = viewLifecycleOwner
}
