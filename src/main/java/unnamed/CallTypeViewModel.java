/*
 * View model of the dial screen. CallState holds the chosen call type and its icon and label
 * resources, and the fields hold the typed number. One-shot screen actions go out through events.
 * The first state comes from the stored default call type, and setCallType later saves the type
 * with the same 1–4 codes that are read back at start. setStateIndex must report the cursor before
 * setPhoneNumber, so that trimming can move it. Dial and link clicks check the emergency number
 * and the survey-alert flag before they post navigation events.
 */
package unnamed;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;
import au.gov.dravilix.nrs.domain.configuration.SurveyNotificationAlert;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.CallType.*;
import unnamed.ResourcePair.*;
import unnamed.SingleScreenAction.*;

import kotlin.NoWhenBranchMatchedException;

public final class CallTypeViewModel extends BaseViewModel<CallState> {

    public final GetAccountDetailsUseCase getAccountDetailsUseCase;

    public final SetDefaultCallTypeUseCase setDefaultCallTypeUseCase;

    public final ValidatePhoneNumberUseCase validatePhoneNumberUseCase;

    public final FormatPhoneNumberUseCase formatPhoneNumberUseCase;

    public final SkypeStateUseCase skypeStateUseCase;

    public final IsEmergencyPhoneNumberUseCase isEmergencyPhoneNumberUseCase;

    public final ShouldShowSurveyAlertUseCase shouldShowSurveyAlertUseCase;

    public final GetSurveyNotificationDataUseCase getSurveyNotificationDataUseCase;

    public final SetSurveyShownUseCase setSurveyShownUseCase;

    public final EventAnalytics analytics;

    /**
     * Screen actions are each wrapped in a new Event, and several may be posted in a row, as in
     * chat followed by reset.
     */
    public final MutableEvent<Event<SingleScreenAction>> events;

    /**
     * Starts empty and afterwards holds only the formatted text from setPhoneNumber; onDialClick
     * reads it.
     */
    public String phoneNumber;

    /**
     * Starts as a success with empty details, so isChatActive is false until something stores a
     * Loading result.
     */
    public Result uiState;

    /**
     * Cursor position reported by the view and read only by setPhoneNumber; it is 0 until set.
     */
    public int stateIndex;

    /**
     * Static because the state must exist before the superclass constructor returns, when no
     * instance field is yet usable.
     */
    private static CallState initialState(GetDefaultCallTypeUseCase getDefaultCallTypeUseCase,
                                         GetAccountDetailsUseCase getAccountDetailsUseCase, SetDefaultCallTypeUseCase setDefaultCallTypeUseCase,
                                         ValidatePhoneNumberUseCase validatePhoneNumberUseCase, FormatPhoneNumberUseCase formatPhoneNumberUseCase,
                                         SkypeStateUseCase skypeStateUseCase, IsEmergencyPhoneNumberUseCase isEmergencyPhoneNumberUseCase,
                                         ShouldShowSurveyAlertUseCase shouldShowSurveyAlertUseCase, GetSurveyNotificationDataUseCase getSurveyNotificationDataUseCase,
                                         SetSurveyShownUseCase setSurveyShownUseCase, EventAnalytics eventAnalytics) {
        // Every dependency is null-checked here, including ones this helper never uses, so a
        // missing one fails at construction.
        Intrinsics.checkNotNullParameter(getDefaultCallTypeUseCase, "getDefaultCallTypeUseCase");
        Intrinsics.checkNotNullParameter(getAccountDetailsUseCase, "getAccountDetailsUseCase");
        Intrinsics.checkNotNullParameter(setDefaultCallTypeUseCase, "setDefaultCallTypeUseCase");
        Intrinsics.checkNotNullParameter(validatePhoneNumberUseCase, "validatePhoneNumberUseCase");
        Intrinsics.checkNotNullParameter(formatPhoneNumberUseCase, "formatPhoneNumberUseCase");
        Intrinsics.checkNotNullParameter(skypeStateUseCase, "skypeStateUseCase");
        Intrinsics.checkNotNullParameter(isEmergencyPhoneNumberUseCase, "isEmergencyPhoneNumberUseCase");
        Intrinsics.checkNotNullParameter(shouldShowSurveyAlertUseCase, "shouldShowSurveyAlertUseCase");
        Intrinsics.checkNotNullParameter(getSurveyNotificationDataUseCase, "getSurveyNotificationDataUseCase");
        Intrinsics.checkNotNullParameter(setSurveyShownUseCase, "setSurveyShownUseCase");
        Intrinsics.checkNotNullParameter(eventAnalytics, "eventAnalytics");
        // A missing stored entry gives code 0, which the next step treats as chat.
        String defaultCallType = getDefaultCallTypeUseCase.repository.storage.read("DefaultCallType");
        int parseCallType = defaultCallType != null ? CallTypeUtil.parseCallType(defaultCallType) : 0;
        // 0 means no stored call type and falls back to chat
        int mappedCallType = parseCallType == 0 ? -1 : parseCallType;
        CallType callType;
        // The codes map as 1 chat, 2 captions, 3 voice and 4 video. Any other parsed value throws
        // NoWhenBranchMatchedException, so storage must hold only codes that setCallType writes.
        switch (mappedCallType) {
            case -1:
            case 1:
                callType = ChatCallType.INSTANCE;
                break;
            case 2:
                callType = new CaptionsCallType();
                break;
            case 3:
                callType = new VoiceCallType();
                break;
            case 4:
                callType = VideoCallType.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        boolean isChat = Intrinsics.areEqual(callType, ChatCallType.INSTANCE);
        boolean isVideo = Intrinsics.areEqual(callType, VideoCallType.INSTANCE);
        Integer defaultRes = callType.defaultRes;
        Integer labelRes = callType.labelRes;
        // Only video takes its resources from the status lookup, and a null status keeps the
        // type's own resources.
        if (Intrinsics.areEqual(callType, VideoCallType.INSTANCE)) {
            StatusLabel statusLabel = skypeStateUseCase.getStatusLabel(callType);
            if (statusLabel != null) {
                defaultRes = statusLabel.defaultRes;
                labelRes = statusLabel.labelRes;
            }
        }
        // The screen starts with the default icon label, the call-types title and no values in the
        // two nullable slots.
        return new CallState(callType, isChat, defaultRes, labelRes, isVideo, null, null, R.string.call_types, DefaultIconLabel.INSTANCE);
    }

    public CallTypeViewModel(GetDefaultCallTypeUseCase getDefaultCallTypeUseCase, GetAccountDetailsUseCase getAccountDetailsUseCase,
                             SetDefaultCallTypeUseCase setDefaultCallTypeUseCase, ValidatePhoneNumberUseCase validatePhoneNumberUseCase,
                             FormatPhoneNumberUseCase formatPhoneNumberUseCase, SkypeStateUseCase skypeStateUseCase,
                             IsEmergencyPhoneNumberUseCase isEmergencyPhoneNumberUseCase, ShouldShowSurveyAlertUseCase shouldShowSurveyAlertUseCase,
                             GetSurveyNotificationDataUseCase getSurveyNotificationDataUseCase, SetSurveyShownUseCase setSurveyShownUseCase,
                             EventAnalytics eventAnalytics) {
        super(initialState(getDefaultCallTypeUseCase, getAccountDetailsUseCase, setDefaultCallTypeUseCase, validatePhoneNumberUseCase,
                formatPhoneNumberUseCase, skypeStateUseCase, isEmergencyPhoneNumberUseCase, shouldShowSurveyAlertUseCase,
                getSurveyNotificationDataUseCase, setSurveyShownUseCase, eventAnalytics));
        this.getAccountDetailsUseCase = getAccountDetailsUseCase;
        this.setDefaultCallTypeUseCase = setDefaultCallTypeUseCase;
        this.validatePhoneNumberUseCase = validatePhoneNumberUseCase;
        this.formatPhoneNumberUseCase = formatPhoneNumberUseCase;
        this.skypeStateUseCase = skypeStateUseCase;
        this.isEmergencyPhoneNumberUseCase = isEmergencyPhoneNumberUseCase;
        this.shouldShowSurveyAlertUseCase = shouldShowSurveyAlertUseCase;
        this.getSurveyNotificationDataUseCase = getSurveyNotificationDataUseCase;
        this.setSurveyShownUseCase = setSurveyShownUseCase;
        this.analytics = eventAnalytics;
        this.events = new MutableEvent<>();
        // uiState, events and phoneNumber are assigned only after super, so initialState must not
        // rely on them.
        this.uiState = new Result.Success(ConnectionInfo.Details.Empty);
        this.phoneNumber = "";
    }

    /** The screen's model from the use cases under the dependency graph's names. */
    public static CallTypeViewModel create(GetCallSettingsUseCase getCallSettingsUseCase, CallRegistrationUseCase callRegistrationUseCase,
                                           SaveCallSettingsUseCase saveCallSettingsUseCase, ValidatePhoneNumberUseCase validatePhoneNumberUseCase,
                                           FormatPhoneNumberUseCase formatPhoneNumberUseCase, TelephonyHelper telephonyHelper, TimeSource timeSource,
                                           CallHistoryUseCase callHistoryUseCase, RelayNumbersUseCase relayNumbersUseCase,
                                           SaveCallHistoryUseCase saveCallHistoryUseCase, EventAnalytics analytics) {
        return new CallTypeViewModel(getCallSettingsUseCase, callRegistrationUseCase, saveCallSettingsUseCase, validatePhoneNumberUseCase,
                formatPhoneNumberUseCase, telephonyHelper, timeSource, callHistoryUseCase, relayNumbersUseCase, saveCallHistoryUseCase, analytics);
    }

    /**
     * True only while uiState holds a Loading result.
     */
    public final boolean isChatActive() {
        Intrinsics.checkNotNullParameter(this.uiState, "<this>");
        return this.uiState instanceof Result.Loading;
    }

    public final void onDialClick() {
        // An empty or whitespace-only number posts BlankNumberAction and dials nothing.
        if (StringsKt.isBlank(this.phoneNumber)) {
            this.events.setValue(new Event(BlankNumberAction.INSTANCE));
            return;
        }
        // Chat opens directly for an emergency number or when no survey alert is due. Otherwise
        // the survey alert is shown instead of dialling.
        if (this.isEmergencyPhoneNumberUseCase.isEmergency(this.phoneNumber) || !this.shouldShowSurveyAlertUseCase.shouldShow(CallFeature.SURVEY_ALERT)) {
            // While a chat is active, dialling posts no event and tracks nothing.
            if (!isChatActive()) {
                // Only the number's length goes to analytics, never its digits.
                this.analytics.track(new AnalyticsEvent.DialChatConnect(this.phoneNumber.length()));
                this.events.setValue(new Event(new ShowChat(this.phoneNumber)));
                // Reset follows ShowChat, so the screen clears after the chat is requested.
                this.events.setValue(new Event(ResetAction.INSTANCE));
                return;
            }
            return;
        }
        showSurveyAlert();
    }

    public final void onEmergencyLinkClick(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.analytics.track(AnalyticsEvent.DialLinkEmergency.INSTANCE);
        this.events.setValue(new Event(new OpenEmergencyCallsLink(url)));
    }

    /**
     * Does nothing when the configuration has no alert.
     */
    public final void showSurveyAlert() {
        GetSurveyNotificationDataUseCase getSurveyNotificationData = this.getSurveyNotificationDataUseCase;
        Objects.requireNonNull(getSurveyNotificationData);
        SurveyNotificationAlert surveyNotificationAlert = getSurveyNotificationData.configurationRepository.getSurveyNotificationAlert();
        if (surveyNotificationAlert != null) {
            SetSurveyShownUseCase setSurveyShown = this.setSurveyShownUseCase;
            Objects.requireNonNull(setSurveyShown);
            // The shown flag is written before the dialog event is posted, so it is set even if
            // the dialog never appears.
            setSurveyShown.repository.storage.write("surveyShown", true);
            this.events.setValue(new Event(new ShowSurveyNotificationDialog(surveyNotificationAlert.getSurveyAlertData())));
        }
    }

    public final void onHelpLinkClick(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.analytics.track(AnalyticsEvent.DialLinkHelp.INSTANCE);
        this.events.setValue(new Event(new OpenHelpAndSupportLink(url)));
    }

    public final void onReceiveLinkClick(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A due survey alert takes the place of the link: nothing is tracked and the link is not
        // opened.
        if (this.shouldShowSurveyAlertUseCase.shouldShow(CallFeature.SURVEY_ALERT)) {
            showSurveyAlert();
            return;
        }
        this.analytics.track(AnalyticsEvent.DialLinkReceive.INSTANCE);
        this.events.setValue(new Event(new OpenReceiveCallLink(url)));
    }

    /** Where the cursor is expected after the edit in progress. */
    public final void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    /**
     * Keeps the number trimmed to what can be dialled: a change posts the trimmed text with the
     * cursor moved back by the characters removed. The call button turns to emergency for an
     * emergency number.
     */
    public final void setPhoneNumber(String text) {
        // The formatted text is stored even when it equals the input.
        String trimmed = this.formatPhoneNumberUseCase.invoke(text);
        this.phoneNumber = trimmed;
        // Only a changed text posts an event, so plain typing does not push text back to the view.
        if (!trimmed.equals(text)) {
            // The cursor moves back by the number of characters removed and is clamped to 0
            // through the trimmed length. For example, text of length 6 trimmed to 4 with
            // stateIndex 5 gives 5 − 2 = 3, and with stateIndex 1 it gives −1, clamped to 0.
            int cursor = Math.max(0, Math.min(trimmed.length(), this.stateIndex - (text.length() - trimmed.length())));
            this.events.setValue(new Event(new TrimmedPhoneNumber(trimmed, cursor)));
        }
        ResourcePair resourcePair = this.isEmergencyPhoneNumberUseCase.isEmergency(trimmed) ? EmergencyIconLabel.INSTANCE : DefaultIconLabel.INSTANCE;
        // The mask 255 keeps the first eight fields from the current state, so only the icon label
        // changes.
        updateState(state -> CallState.copy(state, null, false, null, null, false, null, null, 0, resourcePair, 255));
    }

    public final void confirmCallType() {
        // The event is tracked before the check, so a missing state still records it and then
        // throws IllegalStateException.
        this.analytics.track(AnalyticsEvent.DialCallType.INSTANCE);
        CallState state = getState().getValue();
        CallType callType = state != null ? state.callType : null;
        if (callType != null) {
            this.events.setValue(new Event(new ShowCallTypeSelection(callType)));
            return;
        }
        throw new IllegalStateException("Call type need to be selected");
    }

    public final void setCallType(CallType callType) {
        // Every type except chat posts ResetAction before the state changes.
        if (!Intrinsics.areEqual(callType, ChatCallType.INSTANCE)) {
            this.events.setValue(new Event(ResetAction.INSTANCE));
        }
        boolean isChat = Intrinsics.areEqual(callType, ChatCallType.INSTANCE);
        boolean isVideo = Intrinsics.areEqual(callType, VideoCallType.INSTANCE);
        // The holders let the video status override replace the type's resources before the
        // reducer reads them.
        ValueHolder<Integer> defaultRes = new ValueHolder<>();
        defaultRes.value = callType.defaultRes;
        ValueHolder<Integer> labelRes = new ValueHolder<>();
        labelRes.value = callType.labelRes;
        if (Intrinsics.areEqual(callType, VideoCallType.INSTANCE)) {
            StatusLabel statusLabel = this.skypeStateUseCase.getStatusLabel(callType);
            if (statusLabel != null) {
                defaultRes.value = statusLabel.defaultRes;
                labelRes.value = statusLabel.labelRes;
            }
        }
        // The state changes first, and then the choice is saved with the codes 1–4 that
        // initialState parses.
        updateState(new CallTypeStateUpdate(callType, isChat, defaultRes, labelRes, isVideo));
        // A type outside these four classes updates the state but is neither tracked nor saved.
        if (callType instanceof ChatCallType) {
            this.analytics.track(AnalyticsEvent.DialCallTypeChat.INSTANCE);
            this.setDefaultCallTypeUseCase.save(1);
        } else if (callType instanceof CaptionsCallType) {
            this.analytics.track(AnalyticsEvent.DialCallTypeCaptions.INSTANCE);
            this.setDefaultCallTypeUseCase.save(2);
        } else if (callType instanceof VoiceCallType) {
            this.analytics.track(AnalyticsEvent.DialCallTypeVoice.INSTANCE);
            this.setDefaultCallTypeUseCase.save(3);
        } else if (callType instanceof VideoCallType) {
            this.analytics.track(AnalyticsEvent.DialCallTypeVideo.INSTANCE);
            this.setDefaultCallTypeUseCase.save(4);
        }
    }
}
