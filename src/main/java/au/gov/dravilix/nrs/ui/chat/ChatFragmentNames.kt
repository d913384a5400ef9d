/*
 * Gives members of ChatViewModel, ChatFragment, ChatService and UserUseCase a second name. Each
 * alias forwards to the member on every access and keeps no state of its own.
 */
package au.gov.dravilix.nrs.ui.chat

import androidx.lifecycle.LiveData
import au.gov.dravilix.nrs.domain.models.chat.ChatService
import unnamed.ChatState
import unnamed.ChatViewModel
import unnamed.SettingKeys
import unnamed.UserUseCase

/** The chat view model's members under the names ChatFragment reads them by. */
val ChatViewModel.chatState: LiveData<ChatState> get() = state

val ChatViewModel.analyticsTracker get() = chatAnalyticsHandler

/**
 * Reads and writes both go to phoneNumber, so a change made under either name shows under the
 * other.
 */
var ChatViewModel.targetNumber: String
    get() = phoneNumber
    set(value) {
        phoneNumber = value
    }

val ChatViewModel.connectionTypeResolver get() = connectionTypeFromPhoneNumberUseCase

val ChatViewModel.scheduler get() = mainScheduler

val ChatViewModel.firstMessages get() = systemMessageGenerator

/** Scrolls to the last row as the view model decides; [scrollToBottom] asks as the user would, [force] asks again. */
fun ChatViewModel.updateMessages(messages: List<*>, scrollToBottom: Boolean = false, force: Boolean = false) =
    ChatViewModel.updateMessages(this, messages, force, scrollToBottom, true, false, 0)

val ChatFragment.chatAdapter get() = chatItemRenderer

/** The chat service's streams as properties. */
val ChatService.status get() = getStatus()

/**
 * Each read calls getMessages() again instead of keeping one stream.
 */
val ChatService.messages get() = getMessages()

/** The device setting under [key]: CHAT gives the device id. */
fun UserUseCase.read(key: SettingKeys): String = when (key) {
    // Because when is used as an expression, a new SettingKeys entry needs its own branch here. A
    // missing id comes back as empty text, not null.
    SettingKeys.CHAT -> uuidStore.read().orEmpty()
}
