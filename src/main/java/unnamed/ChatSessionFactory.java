/*
 * Builds a ChatSession from nine collaborators, each fetched from its own provider. The providers
 * are fixed at construction, and every get call asks all of them again before passing the results
 * on.
 */
package unnamed;

import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveSetDataOnPage;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;
import dagger.internal.Factory;

public final class ChatSessionFactory implements Factory
{

    /**
     * Only stores the nine providers; nothing is fetched until get is called, so building the
     * factory is cheap and the order of creation does not matter.
     */
    public ChatSessionFactory(Factory<UuidStore> uuidStoreProvider, Factory<io.reactivex.Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configurationProvider, Factory<NrsChatServiceConnect> connectProvider, Factory<NrsDriveChatAsk> askProvider, Factory<NrsDriveChatUiLoad> uiLoadProvider, Factory<NrsDriveSetDataOnPage> setDataProvider, Factory<NrsDriveRefreshChatAskResult> refreshResultProvider, Factory<NrsDriveChatClose> closeProvider)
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
        // Each call builds a new ChatSession. The arguments must follow the order of the
        // ChatSession constructor: uuid store, scheduler, configuration, connect, ask, UI load,
        // set data, refresh result, close. Whether the collaborators are shared between sessions
        // depends on what each provider returns.
        return new ChatSession(uuidStoreProvider.get(), schedulerProvider.get(), configurationProvider.get(), connectProvider.get(), askProvider.get(), uiLoadProvider.get(), setDataProvider.get(), refreshResultProvider.get(), closeProvider.get());
    }

    /**
     * The fields are public and final, so callers can read the providers but cannot swap them
     * after construction.
     */
    public final Factory<UuidStore> uuidStoreProvider;
    public final Factory<io.reactivex.Scheduler> schedulerProvider;
    public final Factory<ChatServiceConfiguration> configurationProvider;
    public final Factory<NrsChatServiceConnect> connectProvider;
    public final Factory<NrsDriveChatAsk> askProvider;
    public final Factory<NrsDriveChatUiLoad> uiLoadProvider;
    public final Factory<NrsDriveSetDataOnPage> setDataProvider;
    public final Factory<NrsDriveRefreshChatAskResult> refreshResultProvider;
    public final Factory<NrsDriveChatClose> closeProvider;

}
