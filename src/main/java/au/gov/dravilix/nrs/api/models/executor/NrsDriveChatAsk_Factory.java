/*
 * Builds NrsDriveChatAsk objects from five injected providers: a ChatSoapService, a chat-ask
 * domain mapper, a chat-ask API mapper, an RxJava Scheduler and a ChatServiceConfiguration.
 * create() wraps the providers in a new factory. get() pulls one value from each provider and
 * passes them to newInstance(), which calls the constructor directly. The factory keeps no built
 * objects, so each get() returns a new NrsDriveChatAsk.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class NrsDriveChatAsk_Factory implements Factory {
  private final Factory<ChatSoapService> serviceProvider;

  private final Factory<NrsServiceChatAskDomainMapper> mapperToProvider;

  private final Factory<NrsServiceChatAskApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsDriveChatAsk_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatAskDomainMapper> mapperToProvider,
      Factory<NrsServiceChatAskApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider,
      Factory<ChatServiceConfiguration> configProvider) {
    // The providers are stored exactly as passed, with no null check, so a null provider only
    // fails, with a NullPointerException, once get() runs.
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveChatAsk get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order;
    // if one throws, the later ones are never queried and nothing is built.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveChatAsk_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatAskDomainMapper> mapperToProvider,
      Factory<NrsServiceChatAskApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsDriveChatAsk_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  public static NrsDriveChatAsk newInstance(ChatSoapService service,
      NrsServiceChatAskDomainMapper mapperTo, NrsServiceChatAskApiMapper mapperFrom,
      Scheduler scheduler, ChatServiceConfiguration config) {
    return new NrsDriveChatAsk(service, mapperTo, mapperFrom, scheduler, config);
  }
}
