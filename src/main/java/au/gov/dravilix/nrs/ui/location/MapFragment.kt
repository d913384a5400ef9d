package au.gov.dravilix.nrs.ui.location

import android.Manifest
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentMapBinding
import au.gov.dravilix.nrs.utils.permissions.PermissionManager
import com.google.android.gms.maps.SupportMapFragment
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.FragmentPermissionChecker
import unnamed.FragmentPermissionRequester
import unnamed.LocationServicesProvider
import unnamed.MapAnalyticsHandler
import unnamed.MapBackPressCallback
import unnamed.MapCallback
import unnamed.MapInitializerStateObserver
import unnamed.MapPermissionResultListener
import unnamed.MapViewModel
import unnamed.PermissionHandler
import unnamed.observeLiveData

class MapFragment : BaseFragment() {

    /**
     * The nav graph view model delegate reads this lazily, so it must be injected before viewModel
     * is first used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the other screens of the report incident graph
    val viewModel by navGraphViewModels<MapViewModel>(R.id.report_incident) { viewModelFactory }

    @Inject
    lateinit var locationServicesProvider: LocationServicesProvider

    @Inject
    lateinit var mapAnalyticsHandler: MapAnalyticsHandler

    lateinit var mapCallback: MapCallback
    private lateinit var binding: FragmentMapBinding
    /**
     * Created on first access, which in this class is the request in onResume. It registers
     * itself as a lifecycle observer then, and the lifecycle replays the events up to the current
     * state.
     */
    private val permissionManager: PermissionHandler by lazy {
        PermissionManager(FragmentPermissionRequester(this), FragmentPermissionChecker(this)).also {
            lifecycle.addObserver(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, viewGroup, false).apply {
            lifecycleOwner = this@MapFragment
            model = viewModel
        }
        observeLiveData(viewModel.result, this@MapFragment, MapInitializerStateObserver(this))
        // There is nothing to send until the pin's text is found, nor while a new one is looked up.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.shareLayout.sendButton.isEnabled = it.message.isNotEmpty() && !it.geoCodeState.isLoading
        }
        // The map is a child fragment inflated from the layout. The cast fails if no
        // SupportMapFragment has this id.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.fragment_incidents_map) as SupportMapFragment
        // The map arrives asynchronously, so anything that needs it belongs in MapCallback and not
        // in this method.
        mapCallback = MapCallback(mapAnalyticsHandler, viewModel, requireActivity())
        mapFragment.getMapAsync(mapCallback)

        // Override back press button
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = MapBackPressCallback(this@MapFragment)
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Force portrait orientation
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        requestLocationPermission()
    }

    /** MapPermissionResultListener applies the answer: the device's location on the map, or not. */
    fun requestLocationPermission() = permissionManager.requestPermissions(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        MapPermissionResultListener(this)
    )

    override fun onPause() {
        super.onPause()
        // Enable all orientations when leaving this fragment
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        // Location updates stop whenever the screen is paused, together with releasing the
        // orientation lock.
        locationServicesProvider.disableLocationServices()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
