/*
 * Turns chat rows into RecyclerView items. The sealed ChatItemModels are the three row kinds. Diff
 * matches rows by class and id and compares contents with data-class equality, so ListAdapter
 * redraws only rows that changed. ChatItemRenderer maps each kind to a view type, creates bindings
 * through UserMessageBinder or SystemMessageBinder, and passes the conversation's connection type
 * into received rows. MessageStatusResources turns a sent row's status number into its
 * description, colour and bubble, and SystemMessageGenerator reads the app's own lines from string
 * resources.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.ItemChatReceivedMessageBinding
import au.gov.dravilix.nrs.databinding.ItemChatSentMessageBinding
import au.gov.dravilix.nrs.databinding.ItemChatSystemMessageBinding
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.domain.models.chat.SentMessageState
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType

/** The chat's rows: the user's lines, the officer's lines and the app's own notes (the queue among them). */
sealed class ChatItemModels {
    /**
     * Diff pairs the id with the class, so two rows of different kinds may share an id.
     */
    abstract val id: String

    /** [status] is 1 pending, 2 delivered, 3 not sent. */
    data class SentMessage(
        override val id: String,
        @JvmField val time: String,
        @JvmField val message: String,
        @JvmField val sent: SentMessageState,
        @JvmField val status: Int,
        @JvmField val hasLink: Boolean,
    ) : ChatItemModels()

    data class ReceivedMessage(override val id: String, @JvmField val time: String, @JvmField val message: String) :
        ChatItemModels()

    /** [messageQueueRange] marks the place in the queue within the message; [queuePosition] is its colour (a theme attribute). */
    data class SystemMessageItem(
        override val id: String,
        @JvmField val time: String,
        @JvmField val message: String,
        @JvmField val messageQueueRange: IntRange?,
        @JvmField val queuePosition: Int,
    ) : ChatItemModels() {
        /** Bit 16 of [mask] gives [queuePosition] its default, the primary colour. */
        constructor(id: String, time: String, message: String, range: IntRange?, queuePosition: Int, mask: Int) :
            this(id, time, message, range, if (mask and 16 != 0) R.attr.colorPrimary else queuePosition)
    }

    /** The app's own lines in the chat, in the user's language. */
    open class SystemMessageGenerator(private val resolver: ResourceResolver) {
        /**
         * Each of these is a getter, so every read asks the resolver again rather than caching the
         * text.
         */
        val standardMessage get() = resolver.getString(R.string.chat_first_message_standard)
        val emergencyMessage get() = resolver.getString(R.string.chat_first_message_emergency)
        val helpdeskMessage get() = resolver.getString(R.string.chat_first_message_helpdesk)
        val connectedMessage get() = resolver.getString(R.string.chat_message_connected)
        val endedMessage get() = resolver.getString(R.string.chat_message_ended)

        /**
         * The position fills the string's format argument; for example, queueMessage(3) puts 3
         * into chat_message_queue_position.
         */
        fun queueMessage(position: Int) = resolver.getString(R.string.chat_message_queue_position, position)
    }

    object Diff : DiffUtil.ItemCallback<ChatItemModels>() {
        /**
         * Same class and id means the same row, so a sent line whose status changes is updated in
         * place rather than removed and added again.
         */
        override fun areItemsTheSame(old: ChatItemModels, new: ChatItemModels) = old.javaClass == new.javaClass && old.id == new.id
        /**
         * Data-class equality compares every constructor field, so a change of time, text or
         * status redraws the row.
         */
        override fun areContentsTheSame(old: ChatItemModels, new: ChatItemModels) = old == new
    }
}

/** The chat's text helpers under the names the graph gives them. */
class ChatMessages {
    class Formatter(resolver: ResourceResolver) : ChatItemModels.SystemMessageGenerator(resolver)
}

/** The sent line's look per status (1 pending, 2 delivered, 3 not sent). */
object MessageStatusResources {
    @JvmStatic
    fun getContentDescriptionId(status: Int) = when (status) {
        2 -> R.string.cd_chat_sent_message_delivered
        3 -> R.string.cd_chat_sent_message_error
        else -> R.string.cd_chat_sent_message_pending
    }

    @JvmStatic
    fun getTextColorId(status: Int) = if (status == 3) R.attr.colorError else R.attr.colorOnPrimary

    @JvmStatic
    fun getBackgroundId(status: Int) = when (status) {
        2 -> R.drawable.chat_bubble_sent
        3 -> R.drawable.chat_bubble_error
        else -> R.drawable.chat_bubble_pending
    }
}

/** Shows the user's and the officer's lines. */
class UserMessageBinder {
    fun inflate(parent: ViewGroup, sent: Boolean): ViewDataBinding = LayoutInflater.from(parent.context).let {
        // attachToParent is false because RecyclerView adds the row view itself.
        if (sent) ItemChatSentMessageBinding.inflate(it, parent, false) else ItemChatReceivedMessageBinding.inflate(it, parent, false)
    }

    fun bind(binding: ViewDataBinding, item: ChatItemModels, connectionType: ConnectionType) {
        // Each binding accepts only its own row kind; an item of the wrong kind fails the cast.
        if (binding is ItemChatSentMessageBinding) binding.setSentMessage(item as ChatItemModels.SentMessage)
        if (binding is ItemChatReceivedMessageBinding) {
            binding.setConnectionType(connectionType)
            binding.setReceivedMessage(item as ChatItemModels.ReceivedMessage)
        }
    }
}

/** Shows the app's own lines. */
class SystemMessageBinder {
    fun inflate(parent: ViewGroup): ViewDataBinding =
        ItemChatSystemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun bind(binding: ViewDataBinding, item: ChatItemModels.SystemMessageItem) =
        (binding as ItemChatSystemMessageBinding).setSystemMessage(item)
}

/**
 * The rows' link analytics. Links in the lines open on a tap (autoLink); no chat event reports that, and
 * the map reports the location it sends, so nothing is tracked here.
 */
class LinkClickTracker(private val analytics: EventAnalytics)

/** The chat's list: each row through its binder. */
class ChatItemRenderer(
    private val userMessageBinder: UserMessageBinder,
    private val systemMessageBinder: SystemMessageBinder,
    private val linkClickTracker: LinkClickTracker,
) : ListAdapter<ChatItemModels, ChatItemRenderer.Holder>(ChatItemModels.Diff) {

    /** The chat the rows belong to; its kind of relay names the officer in their lines. */
    class Conversation {
        /**
         * Mutable and read only at bind time, so a change affects rows bound afterwards unless the
         * list is rebound.
         */
        var connectionType: ConnectionType = ConnectionType.Standard
    }

    val conversation = Conversation()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These numbers pair with onCreateViewHolder: 0 inflates a sent row, 1 a received row and 2 a
     * system row.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ChatItemModels.SentMessage -> 0
        is ChatItemModels.ReceivedMessage -> 1
        is ChatItemModels.SystemMessageItem -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(if (viewType == 2) systemMessageBinder.inflate(parent) else userMessageBinder.inflate(parent, viewType == 0))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is ChatItemModels.SystemMessageItem -> systemMessageBinder.bind(holder.binding, item)
            else -> userMessageBinder.bind(holder.binding, item, conversation.connectionType)
        }
        // Binding at once gives the row its final size before RecyclerView measures it, rather
        // than on the next frame.
        holder.binding.executePendingBindings()
    }
}
