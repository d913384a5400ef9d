/*
 * Shows the onboarding information screen, with entry points to learn more, sign up or log in, and
 * call for help. The layout is inflated with data binding in onCreateView, the view model is
 * initialised on every resume, and onViewCreated sets the onboarding screen for analytics and
 * wires the click handlers. Each handler tracks its own analytics event before navigating, so
 * events are recorded even when the user leaves the screen. The view model comes from this
 * fragment's own store, using the factory injected by Dagger.
 */
package au.gov.dravilix.nrs.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentRegisterInfoBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.AnalyticsScreen
import au.gov.dravilix.nrs.domain.analytics.ScreenAnalytics
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import unnamed.CallNumberDirections
import unnamed.RegisterInfoViewModel
import unnamed.setOnClick

class RegisterInfoFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var screenAnalytics: ScreenAnalytics

    /**
     * Using the fragment itself as owner scopes the view model to this fragment instead of the
     * activity.
     */
    private val owner by lazy { this }
    private val viewModel: RegisterInfoViewModel by createViewModelLazy(
        viewModelClass = RegisterInfoViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentRegisterInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_info, container, false)
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every return to this screen, not only on the first display.
        viewModel.initialise()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenAnalytics.set(AnalyticsScreen.Onboarding)
        binding.apply {
            // The layout's learn-more handler and the registerInfoLearnMore view track the same
            // event and open the same destination.
            setOnLearnMoreClicked {
                viewModel.analytics.track(AnalyticsEvent.OnboardingLearnMore)
                findNavController().navigate(R.id.action_RegisterInfo_to_Onboarding)
            }
            registerInfoLearnMore.setOnClick {
                viewModel.analytics.track(AnalyticsEvent.OnboardingLearnMore)
                findNavController().navigate(R.id.action_RegisterInfo_to_Onboarding)
            }
            registerInfoSignUpButton.setOnClick {
                viewModel.analytics.track(AnalyticsEvent.OnboardingSignUpLogin)
                findNavController().navigate(R.id.action_RegisterInfo_to_Login)
            }
            registerInfo000Button.setOnClick {
                viewModel.analytics.track(AnalyticsEvent.OnboardingEmergencyCall)
                // The emergency number is a literal, while the helpdesk number below comes from
                // string resources.
                findNavController().navigate(CallNumberDirections("000"))
            }
            registerInfoHelpDeskButton.setOnClick {
                viewModel.analytics.track(AnalyticsEvent.OnboardingHelpdeskCall)
                findNavController().navigate(CallNumberDirections(getString(R.string.registration_helpdesk_number)))
            }
        }
    }
}
