/*
 * Creates NrsDriveChatUiLoad objects from five providers: the ChatSoapService, the UI-load domain
 * mapper, the UI-load API mapper, a Scheduler and the ChatServiceConfiguration. create() builds a
 * new factory holding those providers. Each get() call resolves all five providers once and hands
 * the results to newInstance(), which invokes the NrsDriveChatUiLoad constructor, so no instance
 * is reused between calls.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class NrsDriveChatUiLoad_Factory implements Factory {
  private final Factory<ChatSoapService> serviceProvider;

  private final Factory<NrsServiceChatUiLoadDomainMapper> mapperToProvider;

  private final Factory<NrsServiceChatUiLoadApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsDriveChatUiLoad_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatUiLoadDomainMapper> mapperToProvider,
      Factory<NrsServiceChatUiLoadApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider,
      Factory<ChatServiceConfiguration> configProvider) {
    // The providers are kept as given and are not checked, so a null one only throws a
    // NullPointerException when get() is called.
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveChatUiLoad get() {
    // Left-to-right argument evaluation queries the providers in declaration order; a failure in
    // one skips the rest and no object is returned.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveChatUiLoad_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceChatUiLoadDomainMapper> mapperToProvider,
      Factory<NrsServiceChatUiLoadApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsDriveChatUiLoad_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  public static NrsDriveChatUiLoad newInstance(ChatSoapService service,
      NrsServiceChatUiLoadDomainMapper mapperTo, NrsServiceChatUiLoadApiMapper mapperFrom,
      Scheduler scheduler, ChatServiceConfiguration config) {
    // Direct construction path that get() delegates to; it can also be called with hand-made
    // arguments.
    return new NrsDriveChatUiLoad(service, mapperTo, mapperFrom, scheduler, config);
  }
}
