/*
 * Navigation directions that carry the phone number under the key phoneNumber, in a fresh Bundle
 * each time arguments is read.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.gov.dravilix.nrs.R

/** Opens the dialler with [phoneNumber], through the graph's global call-number action. */
data class CallNumberDirections(val phoneNumber: String) : NavDirections {
    override val actionId: Int get() = R.id.action_global_callNumber

    override val arguments: Bundle get() = Bundle().apply { putString("phoneNumber", phoneNumber) }
}
