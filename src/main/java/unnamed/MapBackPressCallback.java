package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.ui.location.MapFragment;

public final class MapBackPressCallback extends LambdaBase implements Invocable {
    public final MapFragment fragment;

    /**
     * Hardware back press on the map: records MapClose with the hardware-back action, then
     * navigates back.
     */
    @Override
    public Object invoke(Object obj) {
        Objects2.checkNotNullParameter((BackCallback) obj, "$this$addCallback");
        fragment.getViewModel().analytics.track(new AnalyticsEvent.MapClose(((AnalyticsEvent.Companion.Parameter.UserActionValue) null).BUTTON_HARDWARE_BACK));
        NavigationHelper.navController(fragment).navigateBack();
        return UnitValue.INSTANCE;
    }

    public MapBackPressCallback(MapFragment mapfragment) {
        super(1);
        fragment = mapfragment;
    }
}
