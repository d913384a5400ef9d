/*
 * One-argument function that answers whether the activity's application context holds the given
 * permission right now, as a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionGrantedCheck extends Lambda implements Function1 {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public PermissionGrantedCheck(androidx.appcompat.app.AppCompatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // unnamed.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "permission");
        // 0 is PackageManager.PERMISSION_GRANTED. A denied permission returns -1, which maps to
        // false.
        return Boolean.valueOf(androidx.core.content.ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), str) == 0);
    }
}
