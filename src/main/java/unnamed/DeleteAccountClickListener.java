/*
 * Click handler for the delete-account screen: when it gets the clicked view, it starts the
 * fragment's account-deletion observation and returns Unit, so Kotlin code can use it as a
 * one-argument click function.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import au.gov.dravilix.nrs.ui.deleteaccount.DeleteAccountFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAccountClickListener extends Lambda implements Function1 {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener(DeleteAccountFragment deleteAccountFragment) {
        super(1);
        this.fragment = deleteAccountFragment;
    }

    @Override // unnamed.Function1
    public Object invoke(Object obj) {
        // A null argument fails this check, and a non-View argument fails the cast before it.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int i = DeleteAccountFragment.ZERO_INDEX;
        this.fragment.observeAccountDeletion();
        return Unit.INSTANCE;
    }
}
