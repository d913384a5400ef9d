/*
 * Binding adapters that tint a MaterialButton background or an ImageButton image with the colour
 * state list found for an id mapped through getColorAttrResFromId.
 */
package au.gov.dravilix.nrs.utils.binding

import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import unnamed.getColorAttrResFromId

@BindingAdapter("backgroundThemedTint")
fun MaterialButton.setBackgroundThemedTint(backgroundTintResId: Int) {
    // Ids of zero or below leave the current tint in place.
    if (backgroundTintResId <= 0) return

    val colorAttr = context.getColorAttrResFromId(backgroundTintResId)
    backgroundTintList = ContextCompat.getColorStateList(context, colorAttr)
}

@BindingAdapter("themedTint")
fun ImageButton.setThemedTint(imageTintResId: Int) {
    if (imageTintResId <= 0) return

    val colorAttr = context.getColorAttrResFromId(imageTintResId)
    ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, colorAttr))
}
