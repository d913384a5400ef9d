/*
 * Back-press handler for the map screen, run with the OnBackPressedCallback as its receiver. It
 * records a MapClose event tagged as a hardware back press, sets the view model state to
 * SendMessageState, then navigates up from the fragment.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent.Companion.Parameter.UserActionValue;
import au.gov.dravilix.nrs.ui.location.MapFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapBackPressCallback extends Lambda<kotlin.Unit> implements Function1<OnBackPressedCallback, kotlin.Unit> {
    public final MapFragment fragment;

    @Override
    public kotlin.Unit invoke(OnBackPressedCallback obj) {
        Intrinsics.checkNotNullParameter(obj, "$this$addCallback");
        fragment.getViewModel().analytics.tracker.track(new AnalyticsEvent.MapClose(UserActionValue.BUTTON_HARDWARE_BACK));
        fragment.getViewModel().updateState(SendMessageState.INSTANCE);
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single callback argument that invoke takes.
     */
    public MapBackPressCallback(MapFragment mapfragment) {
        super(1);
        fragment = mapfragment;
    }
}
