package unnamed

import androidx.annotation.StringRes

sealed class StatusLabel(
    @StringRes val labelRes: Int,
) {
    /**
     * This fallback is the same for every label, whatever labelRes is.
     */
    @StringRes
    val defaultRes: Int = R.string.label_status_unknown

    object LabelA: StatusLabel(R.string.label_status_a)
    object LabelB: StatusLabel(R.string.label_status_b)
    object LabelC: StatusLabel(R.string.label_status_c)
}
