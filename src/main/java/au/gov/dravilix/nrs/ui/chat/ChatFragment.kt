/*
 * Chat screen for a relay call. onCreateView binds the layout to a ChatViewModel shared across the
 * report_incident navigation graph, installs the toolbar as the action bar and attaches the list,
 * scroll and input listeners. onViewCreated feeds chatState through two mediator chains, one for
 * screen state and one for messages, both observed on the view lifecycle. On a fresh view with no
 * saved state, and only while the view model is neither idle nor connecting, it resolves the
 * connection type from the number, records analytics, subscribes to status and message streams,
 * sends a first system message and starts a task. onDestroyView cleans up the text watcher and
 * dialog that the other methods store in fields.
 */
package au.gov.dravilix.nrs.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentChatBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.AnalyticsScreen
import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.domain.analytics.RelaySession
import au.gov.dravilix.nrs.domain.analytics.ScreenAnalytics
import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest
import au.gov.dravilix.nrs.domain.models.chat.SendMessageType
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType
import unnamed.BackCallback
import unnamed.BaseFragment
import unnamed.ChatAction
import unnamed.ChatActionObserver
import unnamed.ChatItemRenderer
import unnamed.ChatMenuObserver
import unnamed.RelayChatSession as ChatSession
import unnamed.ChatViewModel
import unnamed.ChatViewModelTask
import unnamed.ConnectArgs
import unnamed.ConnectOnSubscribe
import unnamed.ConnectParams
import unnamed.ConnectionStateConsumer
import unnamed.Event
import unnamed.InputWatcher
import unnamed.LayoutChangeListener
import unnamed.MapAction
import unnamed.MapState
import unnamed.MapViewModel
import unnamed.MessageConsumer
import unnamed.MessagesMapper
import unnamed.MessagesObserver
import unnamed.NavigationClickListener
import unnamed.NegativeListener
import unnamed.PositiveListener
import unnamed.QuitListener
import unnamed.ScrollListener
import unnamed.SettingKeys
import unnamed.SourceObserver
import unnamed.StateMapper
import unnamed.StateObserver
import unnamed.TimeProvider
import unnamed.ValueObserver
import unnamed.observeEvent

class ChatFragment : BaseFragment() {

    companion object {

        /**
         * Positive button runs endChat; negative goes through QuitListener with releaseTheKraken.
         * The dialog is kept in fragment.dialog so onDestroyView() can dismiss it when the view is torn down.
         */
        fun showConfirmDialog(fragment: ChatFragment, releaseTheKraken: Boolean, endChat: () -> Unit) {

            // requireContext() throws if the fragment is not attached, so this may only be called
            // while the fragment is attached.
            val context = fragment.requireContext()

            // The negative button does not dismiss the chat directly; it wraps this QuitListener,
            // which receives releaseTheKraken unchanged.
            val onNegativeClick = QuitListener(fragment, releaseTheKraken)

            fragment.dialog = AlertDialog.Builder(context).apply {
                setTitle(R.string.chat_end_dialog_title)
                setMessage(R.string.chat_end_dialog_message)
                setPositiveButton(R.string.chat_end_dialog_confirm, PositiveListener(endChat))
                setNegativeButton(R.string.chat_end_dialog_cancel, NegativeListener(onNegativeClick))
            }.create().apply { show() }
        }
    }

    /**
     * The lateinit fields must be assigned before onCreateView and onViewCreated run; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var screenAnalytics: ScreenAnalytics

    lateinit var analyticsWrapper: EventAnalytics

    lateinit var chatItemRenderer: ChatItemRenderer

    /**
     * Both view models are scoped to the report_incident graph, so every fragment in that graph
     * gets the same instances. The factory lambda is read on first access, so viewModelFactory
     * must already be set by then.
     */
    val chatViewModel: ChatViewModel by navGraphViewModels(R.id.report_incident) { viewModelFactory }

    private val statusViewModel: MapViewModel by navGraphViewModels(R.id.report_incident) { viewModelFactory }

    private val args: ConnectArgs by navArgs()

    lateinit var binding: FragmentChatBinding

    lateinit var afterPhoneTextWatcher: TextWatcher

    /**
     * Stays null until showConfirmDialog assigns it; onDestroyView dismisses whatever dialog is
     * held here.
     */
    var dialog: Dialog? = null

    var shouldScroll = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat, menu)

        // findItem returns null if the inflated menu lacks this id, in which case no observer is
        // attached.
        val hangup = menu.findItem(R.id.action_chat_hangup)
        hangup?.run {
            // The observer uses the fragment itself as owner, not the view lifecycle, so it lives
            // until the fragment is destroyed.
            chatViewModel.chatState.observe(this@ChatFragment, ChatMenuObserver(hangup, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentChatBinding.inflate(inflater, group, false)
        binding.apply {

            // A lifecycle owner is needed for LiveData in binding expressions to update;
            // executePendingBindings applies the model at once rather than on the next frame.
            setLifecycleOwner(this@ChatFragment)
            model = chatViewModel
            executePendingBindings()

            val toolbarView = toolbar

            // The toolbar must be installed as the action bar before supportActionBar is read below. A host
            // that is not an AppCompatActivity throws instead.
            requireActivity().let {
                when (it) {
                    is AppCompatActivity -> it.delegate.setSupportActionBar(toolbarView)
                    else -> throw IllegalStateException("Activity needs to extend AppCompatActivity")
                }
            }

            // This cast cannot fail here because the check above has already thrown for any other
            // activity type.
            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
            actionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbarView.setNavigationOnClickListener(NavigationClickListener(this@ChatFragment))

            val onBackPressedCallback = BackCallback(this@ChatFragment)
            // The callback is tied to the fragment's lifecycle, so it is only active while the
            // fragment is started and is removed when it is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@ChatFragment, onBackPressed = onBackPressedCallback)

            messages.adapter = chatAdapter

            messages.addOnLayoutChangeListener(LayoutChangeListener(this@ChatFragment))

            // This assumes the layout gives the list a LinearLayoutManager; any other manager
            // makes the cast throw.
            val llm = messages.layoutManager as LinearLayoutManager
            messages.addOnScrollListener(ScrollListener(this@ChatFragment, llm))

            val listener = InputWatcher(this@ChatFragment)
            messageInputLayout.messageInput.addTextChangedListener(listener)
            // The same instance is kept so onDestroyView() can remove exactly this listener.
            afterPhoneTextWatcher = listener
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, but the binding still points at the old view, so exactly the watcher
        // added in onCreateView is removed.
        binding.messageInputLayout.messageInput.removeTextChangedListener(afterPhoneTextWatcher)

        // Dismissing here keeps an open confirm dialog from outliving its view.
        dialog?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The hang-up event is tracked first, and then a HangUp action is posted as an Event
            // to inputActions. The ChatActionObserver registered in onViewCreated consumes it.
            // Returning true marks the item as handled.
            R.id.action_chat_hangup -> {
                val viewModel = chatViewModel
                viewModel.analyticsTracker.eventAnalytics.track(AnalyticsEvent.ChatHangUp)
                viewModel.inputActions.value = Event(ChatAction.HangUp)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // A null state skips everything. A non-null value of another type makes the cast throw.
        val mapState = statusViewModel.state.value as MapState?
        if (mapState != null) {
            if (mapState.shouldTakeScrollAction) {
                val items = chatAdapter.currentList
                // Resubmits the adapter's current list with scrollToBottom and force set, then
                // reports ScrollHandled back to the status view model.
                chatViewModel.updateMessages(items, scrollToBottom = true, force = true)
                statusViewModel.onAction(MapAction.ScrollHandled)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Runs on every view creation, so returning to this screen sets the analytics screen
        // again.
        screenAnalytics.set(AnalyticsScreen.Chat)

        // region ChatAction observer

        chatViewModel.inputActions.observeEvent(viewLifecycleOwner, ChatActionObserver(this))

        // endregion

        // region State

        val stateData = chatViewModel.chatState

        // Chain: chatState goes through SourceObserver and StateMapper into mappedState, then
        // through ValueObserver into distinctState, which StateObserver reads. The mediators only
        // pull from their sources while distinctState has an active observer, so the chain runs
        // only while the view is at least started.
        val stateMapper = StateMapper()
        val mappedState = MediatorLiveData<Any>()
        mappedState.addSource(stateData, SourceObserver(mappedState, stateMapper))

        val distinctState = MediatorLiveData<Any>()
        distinctState.addSource(mappedState, ValueObserver(distinctState))
        distinctState.observe(viewLifecycleOwner, StateObserver(this@ChatFragment))

        // endregion

        // region Messages

        val messagesData = chatViewModel.chatState

        // Same three-stage shape as the state chain and the same chatState source, but mapped with
        // MessagesMapper and ending in MessagesObserver.
        val messagesMapper = MessagesMapper()
        val mappedMessages = MediatorLiveData<Any>()
        mappedMessages.addSource(messagesData, SourceObserver(mappedMessages, messagesMapper))

        val distinctMessages = MediatorLiveData<Any>()
        distinctMessages.addSource(mappedMessages, ValueObserver(distinctMessages))
        distinctMessages.observe(viewLifecycleOwner, MessagesObserver(this@ChatFragment))

        // endregion

        if (bundle == null) {
            // This block runs only when no saved state is passed in. A recreated view with a
            // bundle therefore only copies the stored connection type to the adapter.
            val viewModel = chatViewModel
            val number = args.number
            // Assigned in both branches below, so it is always set before the adapter reads it.
            val type: ConnectionType

            // The connect sequence runs only when the view model reports neither the idle state
            // nor connecting; otherwise the existing connectionType is reused.
            if (!viewModel.isIdleState() && !viewModel.isConnecting()) {

                val tracker = viewModel.analyticsTracker
                // One timestamp serves both the ChatStarted event and any new session, so the two
                // agree.
                val timestamp = TimeProvider.timestamp()
                tracker.eventAnalytics.track(AnalyticsEvent.ChatStarted(timestamp))
                tracker.eventAnalytics.track(AnalyticsEvent.ChatConnecting)
                // The session is replaced only when the checker reports the current one inactive;
                // an active session is kept.
                if (!tracker.sessionChecker.isActive(tracker.session)) {
                    tracker.session = ChatSession(TimeProvider.currentTimeMillis(), timestamp = timestamp)
                }

                val resolver = viewModel.connectionTypeResolver
                // The literal number is checked first, so it becomes Helpdesk even if the
                // emergency checker would also match it. Any other number the checker accepts
                // becomes Emergency, and everything else becomes Standard.
                val resolvedType = when {
                    number == "1800555660" -> ConnectionType.Helpdesk
                    resolver.emergencyNumberChecker.isEmergencyNumber(number) -> ConnectionType.Emergency
                    else -> ConnectionType.Standard
                }

                // Stored on the view model before use, because the first-message choice further
                // down reads viewModel.connectionType rather than resolvedType.
                viewModel.connectionType = resolvedType
                viewModel.targetNumber = number

                val connectUseCase = viewModel.connectUseCase
                val params = ConnectParams(number, resolvedType)
                // Each connect attempt generates and records a new relay session id.
                connectUseCase.propertyAnalytics.set(
                    AnalyticsUserProperty.RelaySessionId(RelaySession.generateId())
                )
                val settings = connectUseCase.settings.read(SettingKeys.CHAT)

                // These whens are expressions over ConnectionType, so adding a new type stops them
                // compiling until a campaign id, name and relay type are mapped.
                val campaignId = when (params.connectionType) {
                    ConnectionType.Standard -> connectUseCase.chatConfig.campaignId
                    ConnectionType.Emergency -> connectUseCase.chatConfig.emergencyCampaignId
                    ConnectionType.Helpdesk -> connectUseCase.chatConfig.helpdeskCampaignId
                }
                val campaignName = when (params.connectionType) {
                    ConnectionType.Standard -> connectUseCase.chatConfig.campaignName
                    ConnectionType.Emergency -> connectUseCase.chatConfig.emergencyCampaignName
                    ConnectionType.Helpdesk -> connectUseCase.chatConfig.helpdeskCampaignName
                }

                connectUseCase.propertyAnalytics.set(AnalyticsUserProperty.CampaignId(campaignId))
                connectUseCase.propertyAnalytics.set(
                    AnalyticsUserProperty.RelayType(
                        when (params.connectionType) {
                            ConnectionType.Standard ->
                                AnalyticsUserProperty.RelayType.Companion.RelayTypeValue.CHAT
                            ConnectionType.Emergency ->
                                AnalyticsUserProperty.RelayType.Companion.RelayTypeValue.EMERGENCY_CHAT
                            ConnectionType.Helpdesk ->
                                AnalyticsUserProperty.RelayType.Companion.RelayTypeValue.HELPDESK_CHAT
                        }
                    )
                )

                // doOnSubscribe defers ConnectOnSubscribe until the subscribe call below, so the
                // connect action fires only once a consumer is attached to the status stream.
                val statusObservable = connectUseCase.service.status.doOnSubscribe(
                    ConnectOnSubscribe(connectUseCase, settings, params, campaignId, campaignName)
                )
                // observeOn moves the consumer's callbacks onto the view model's scheduler,
                // whatever thread the service emits on.
                val connectDisposable = statusObservable
                    .observeOn(viewModel.scheduler)
                    .subscribe(ConnectionStateConsumer(viewModel))
                // The subscription is owned by the view model, so it lives as long as the view
                // model rather than the view.
                viewModel.addDisposable(connectDisposable)

                val getMessageUseCase = viewModel.getMessageUseCase
                val messagesDisposable = getMessageUseCase.service.messages
                    .observeOn(viewModel.scheduler)
                    .subscribe(MessageConsumer(viewModel, 2))
                viewModel.addDisposable(messagesDisposable)

                // Send first system message
                val firstMessage = when (viewModel.connectionType) {
                    ConnectionType.Standard -> viewModel.firstMessages.standardMessage
                    ConnectionType.Emergency -> viewModel.firstMessages.emergencyMessage
                    ConnectionType.Helpdesk -> viewModel.firstMessages.helpdeskMessage
                }
                // The first message is sent as SYSTEM type after both stream subscriptions are in
                // place. Its text depends on the connection type resolved above.
                viewModel.sendMessageUseCase.execute(
                    ChatSendMessageRequest(firstMessage, SendMessageType.SYSTEM)
                )

                viewModel.runTask(ChatViewModelTask(viewModel))

                type = viewModel.connectionType
            } else {
                type = viewModel.connectionType
            }

            // The adapter's conversation gets the connection type in both branches, so rows render
            // for the current type after a fresh connect or a reattach.
            val c = chatAdapter.conversation
            c.connectionType = type
        }
    }

}
