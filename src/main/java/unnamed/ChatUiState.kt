/*
 * Defines the values the chat screen renders and reacts to. Toolbar states pair a string resource
 * with a theme colour attribute. There is also the send button's look, the connection phase, and
 * the actions the screen is asked to perform. The sealed classes keep each set closed, so a when
 * over them needs no else branch, while ChatStatus stays open to extension. The remaining helpers
 * give Java callers Kotlin ranges and two text utilities.
 */
package unnamed

import au.gov.dravilix.nrs.R
import java.util.regex.Matcher

/** The chat's connection as the toolbar shows it: a subtitle and its colour (a theme attribute). */
open class ChatStatus(@JvmField val subtitleRes: Int, @JvmField val colorRes: Int)

/** The connection states the chat screen shows. */
sealed class ChatConnectionStatus(subtitleRes: Int, colorRes: Int) : ChatStatus(subtitleRes, colorRes) {
    /**
     * The colour values are attributes, not colours, so they must be resolved against the theme
     * before use. Connecting, waiting and ended share the secondary text colour, and connected and
     * typing share the primary colour.
     */
    object Default : ChatConnectionStatus(R.string.chat_status_connecting, android.R.attr.textColorSecondary)
    object Waiting : ChatConnectionStatus(R.string.chat_status_waiting, android.R.attr.textColorSecondary)
    object Connected : ChatConnectionStatus(R.string.chat_status_connected, R.attr.colorPrimary)
    object Typing : ChatConnectionStatus(R.string.chat_status_typing, R.attr.colorPrimary)
    object Ended : ChatConnectionStatus(R.string.chat_status_ended, android.R.attr.textColorSecondary)
    object Error : ChatConnectionStatus(R.string.chat_status_error, R.attr.colorError)
}

/** The send button: its tint (a theme attribute) and whether it is enabled. */
sealed class SendButtonState(@JvmField val tintRes: Int, @JvmField val enabled: Boolean) {
    /**
     * Disabled by default; only Enabled lets the user send.
     */
    object Default : SendButtonState(android.R.attr.textColorSecondary, false)
    object Enabled : SendButtonState(R.attr.colorPrimary, true)
}

/** Where the chat's connection is; the view model keeps the current and the one before. */
sealed class ChatConnectionState {
    object Initial : ChatConnectionState()
    object Connecting : ChatConnectionState()
    object Idle : ChatConnectionState()
}

/** What the chat screen is asked to do, by the user's input or by the view model. */
sealed class ChatInputAction {
    object HangUp : ChatInputAction()
    object MapAction : ChatInputAction()
    object MessageSent : ChatInputAction()
    object ClearInput : ChatInputAction()
    object FlaggedActionOn : ChatInputAction()
    object FlaggedActionOff : ChatInputAction()
    object NavigateUp : ChatInputAction()
    object OpenEndSession : ChatInputAction()
    object Connecting : ChatInputAction()
    object Idle : ChatInputAction()
    /**
     * Open so UpdateMessages can reuse its position; a when that tests ScrollToMessage first also
     * matches UpdateMessages.
     */
    open class ScrollToMessage(@JvmField val position: Int) : ChatInputAction()
    /** Scrolls to the message at [position], as ScrollToMessage does. */
    class UpdateMessages(position: Int) : ScrollToMessage(position)
}

/** The chat screen's actions under the name the fragment uses. */
object ChatAction {
    val HangUp = ChatInputAction.HangUp
}

/** A match of a pattern in its input (Kotlin's MatcherMatchResult). */
class RegexMatch(@JvmField val matcher: Matcher, input: CharSequence)

/** Kotlin's ranges, as the Java callers name them. */
object Ranges {
    /**
     * Excludes to: until(2, 5) covers 2, 3 and 4, and the range is empty when to is not above
     * from.
     */
    @JvmStatic
    fun until(from: Int, to: Int) = from until to
}

/** A screen's state as its view model holds it. */
interface StateSnapshot

/** The chat's text helpers: the first link in a line, and a message's time as the rows show it. */
object TextLinks {
    @JvmStatic
    fun extractFirstUrl(text: String): String? = android.util.Patterns.WEB_URL.matcher(text).let { if (it.find()) it.group() else null }

    @JvmStatic
    fun formatTimestamp(date: java.util.Date): String = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(date)
}
