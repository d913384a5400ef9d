/*
 * Click handler for the delete-account close action. It checks that the clicked View is non-null,
 * records the DeleteAccountClose event through the fragment's view model, then navigates back and
 * returns Unit.
 */
package unnamed;

import android.view.View;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.ui.deleteaccount.DeleteAccountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAccountCloseClick extends Lambda implements Function1 {
    public final DeleteAccountFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DeleteAccountFragment currentFragment = fragment;
        int zeroIndex = DeleteAccountFragment.ZERO_INDEX;
        currentFragment.getViewModel().eventAnalytics.track(AnalyticsEvent.DeleteAccountClose.INSTANCE);
        NavigationHelper.navController(fragment).navigateBack();
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single View argument that invoke takes.
     */
    public DeleteAccountCloseClick(DeleteAccountFragment deleteaccountfragment) {
        super(1);
        fragment = deleteaccountfragment;
    }
}
