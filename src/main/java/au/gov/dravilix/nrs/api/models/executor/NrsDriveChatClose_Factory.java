/*
 * Produces NrsDriveChatClose objects from providers of a ChatSoapService, the chat-close domain
 * mapper (passed as mapperTo), the chat-close API mapper (passed as mapperFrom), a Scheduler and a
 * ChatServiceConfiguration. create() returns a fresh factory around those providers. get() asks
 * each provider for one value and forwards them to newInstance(), so every get() call constructs a
 * separate NrsDriveChatClose.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class NrsDriveChatClose_Factory implements Factory {
  private final Factory<ChatSoapService> serviceProvider;

  private final Factory<NrsServiceChatCloseDomainMapper> mapperToProvider;

  private final Factory<NrsServiceChatCloseApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsDriveChatClose_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatCloseDomainMapper> mapperToProvider,
      Factory<NrsServiceChatCloseApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider,
      Factory<ChatServiceConfiguration> configProvider) {
    // No argument is validated, so a null provider is accepted here and only surfaces as a
    // NullPointerException when get() dereferences it.
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveChatClose get() {
    // The providers are read service first and config last; an exception from any of them stops
    // the call before the constructor runs.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveChatClose_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatCloseDomainMapper> mapperToProvider,
      Factory<NrsServiceChatCloseApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsDriveChatClose_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Takes values that are already built, so the object can be created without going through any
   * provider.
   */
  public static NrsDriveChatClose newInstance(ChatSoapService service,
      NrsServiceChatCloseDomainMapper mapperTo, NrsServiceChatCloseApiMapper mapperFrom,
      Scheduler scheduler, ChatServiceConfiguration config) {
    return new NrsDriveChatClose(service, mapperTo, mapperFrom, scheduler, config);
  }
}
