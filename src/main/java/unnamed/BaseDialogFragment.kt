/*
 * Gives injected dialog fragments a data-bound view and a hook for sizing their window.
 * onCreateView inflates the subclass's layout into viewBinding and ties its LiveData bindings to
 * the view's lifecycle. onStart calls setupWindow only after super.onStart() has shown the dialog,
 * so the window exists by then. navigateTo moves through the fragment's navigation graph.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerDialogFragment

/**
 * A dialog fragment on dagger-android's DaggerDialogFragment that inflates [layoutId] into [viewBinding]
 * and lets the subclass size its window in [setupWindow].
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DaggerDialogFragment() {
    abstract val layoutId: Int

    /**
     * Set only in onCreateView; because it is lateinit, reading it before the view is created
     * throws.
     */
    lateinit var viewBinding: B

    open fun setupWindow() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    fun navigateTo(directions: NavDirections) = findNavController().navigate(directions)
}
