package unnamed;

import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveSetDataOnPage;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

/**
 * Holds providers rather than instances, so nothing is resolved until get is called.
 */
public final class ChatSessionFactory implements InstanceProvider
{

    public ChatSessionFactory(InstanceProvider<UuidStore> uuidStoreProvider, InstanceProvider<io.reactivex.Scheduler> schedulerProvider, InstanceProvider<ChatServiceConfiguration> configurationProvider, InstanceProvider<NrsChatServiceConnect> connectProvider, InstanceProvider<NrsDriveChatAsk> askProvider, InstanceProvider<NrsDriveChatUiLoad> uiLoadProvider, InstanceProvider<NrsDriveSetDataOnPage> setDataProvider, InstanceProvider<NrsDriveRefreshChatAskResult> refreshResultProvider, InstanceProvider<NrsDriveChatClose> closeProvider)
    {
        this.uuidStoreProvider = uuidStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.configurationProvider = configurationProvider;
        this.connectProvider = connectProvider;
        this.askProvider = askProvider;
        this.uiLoadProvider = uiLoadProvider;
        this.setDataProvider = setDataProvider;
        this.refreshResultProvider = refreshResultProvider;
        this.closeProvider = closeProvider;
    }

    @Override
    public Object get()
    {
        // Each call resolves all nine providers and builds a new ChatSession. Whether the
        // dependencies are shared between sessions depends on what each provider returns.
        return new ChatSession(uuidStoreProvider.get(), schedulerProvider.get(), configurationProvider.get(), connectProvider.get(), askProvider.get(), uiLoadProvider.get(), setDataProvider.get(), refreshResultProvider.get(), closeProvider.get());
    }

    public final InstanceProvider<UuidStore> uuidStoreProvider;
    public final InstanceProvider<io.reactivex.Scheduler> schedulerProvider;
    public final InstanceProvider<ChatServiceConfiguration> configurationProvider;
    public final InstanceProvider<NrsChatServiceConnect> connectProvider;
    public final InstanceProvider<NrsDriveChatAsk> askProvider;
    public final InstanceProvider<NrsDriveChatUiLoad> uiLoadProvider;
    public final InstanceProvider<NrsDriveSetDataOnPage> setDataProvider;
    public final InstanceProvider<NrsDriveRefreshChatAskResult> refreshResultProvider;
    public final InstanceProvider<NrsDriveChatClose> closeProvider;

}
