package au.gov.dravilix.nrs.ui.onboarding

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import unnamed.SplashViewModel
import unnamed.StartupObserver

class SplashFragment : DaggerFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment's own store, not the activity's.
     */
    private val owner by lazy { this }
    private val viewModel: SplashViewModel by createViewModelLazy(
        viewModelClass = SplashViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = { viewModelFactory }
    )

    override fun onStart() {
        super.onStart()
        // The observer is attached before the check runs, so the destination it produces is
        // delivered to StartupObserver. The one from an earlier start goes first.
        viewModel.navigationState.removeObservers(this)
        viewModel.navigationState.observe(this, StartupObserver(this))
        viewModel.checkStartupDestination()
    }
}
