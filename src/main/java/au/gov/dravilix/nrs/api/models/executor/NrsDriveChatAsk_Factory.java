package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import unnamed.ws1;
import unnamed.zk1;

/**
 * Builds NrsDriveChatAsk from five providers. It keeps no built instance, so each get() returns a
 * separate executor.
 */
public final class NrsDriveChatAsk_Factory implements zk1 {
  private final zk1<ChatSoapService> serviceProvider;

  private final zk1<NrsServiceChatAskDomainMapper> mapperToProvider;

  private final zk1<NrsServiceChatAskApiMapper> mapperFromProvider;

  private final zk1<ws1> schedulerProvider;

  private final zk1<ChatServiceConfiguration> configProvider;

  /**
   * Providers are stored without checks and are not called here. A null one only shows up as a
   * NullPointerException once get() runs.
   */
  public NrsDriveChatAsk_Factory(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceChatAskDomainMapper> mapperToProvider,
      zk1<NrsServiceChatAskApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider,
      zk1<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveChatAsk get() {
    // Queries every provider again on each call, in parameter order. Any reuse of service,
    // mappers, scheduler or config depends on those providers.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveChatAsk_Factory create(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceChatAskDomainMapper> mapperToProvider,
      zk1<NrsServiceChatAskApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider, zk1<ChatServiceConfiguration> configProvider) {
    return new NrsDriveChatAsk_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Builds the executor straight from already resolved dependencies, without going through
   * providers.
   */
  public static NrsDriveChatAsk newInstance(ChatSoapService service,
      NrsServiceChatAskDomainMapper mapperTo, NrsServiceChatAskApiMapper mapperFrom,
      ws1 scheduler, ChatServiceConfiguration config) {
    return new NrsDriveChatAsk(service, mapperTo, mapperFrom, scheduler, config);
  }
}
