/*
 * A closed set of four call types, each fixed to three string resources. Captions and voice also
 * carry one resource id each, a link and a relay number, both with defaults. Chat and video are
 * singletons, so they can be compared by identity.
 */
package unnamed

import androidx.annotation.StringRes
import au.gov.dravilix.nrs.R

/**
 * The ways to make a call: [defaultRes] is the type's info text, [labelRes] its name in the choice
 * and on its continue button, [iconRes] its name on the button that opens the choice.
 */
sealed class CallType(
    @StringRes @JvmField val defaultRes: Int,
    @StringRes @JvmField val labelRes: Int,
    @StringRes @JvmField val iconRes: Int,
) {
    object ChatCallType :
        CallType(R.string.call_type_chat_info, R.string.call_type_chat_label, R.string.call_type_chat)

    data class CaptionsCallType(@StringRes @JvmField val urlId: Int = R.string.call_captions_url) :
        CallType(R.string.call_type_captions_info, R.string.call_type_captions_label, R.string.call_type_captions)

    /**
     * As data classes, two voice types with the same phoneNumberId compare equal even when they
     * are different instances.
     */
    data class VoiceCallType(@StringRes @JvmField val phoneNumberId: Int = R.string.call_voice_relay_number) :
        CallType(R.string.call_type_voice_info, R.string.call_type_voice_label, R.string.call_type_voice)

    object VideoCallType :
        CallType(R.string.call_type_video_info, R.string.call_type_video_label, R.string.call_type_video)
}
