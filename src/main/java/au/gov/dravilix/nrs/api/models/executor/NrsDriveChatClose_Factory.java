package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import unnamed.ws1;
import unnamed.zk1;

/**
 * Builds NrsDriveChatClose from five providers. It holds no built instance, so every get()
 * produces a new executor.
 */
public final class NrsDriveChatClose_Factory implements zk1 {
  private final zk1<ChatSoapService> serviceProvider;

  private final zk1<NrsServiceChatCloseDomainMapper> mapperToProvider;

  private final zk1<NrsServiceChatCloseApiMapper> mapperFromProvider;

  private final zk1<ws1> schedulerProvider;

  private final zk1<ChatServiceConfiguration> configProvider;

  /**
   * Nothing is validated or resolved at construction. A null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public NrsDriveChatClose_Factory(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceChatCloseDomainMapper> mapperToProvider,
      zk1<NrsServiceChatCloseApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider,
      zk1<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveChatClose get() {
    // Each call resolves all five providers afresh and passes them in constructor order. Sharing
    // of dependencies is up to the providers.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveChatClose_Factory create(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceChatCloseDomainMapper> mapperToProvider,
      zk1<NrsServiceChatCloseApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider, zk1<ChatServiceConfiguration> configProvider) {
    return new NrsDriveChatClose_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies.
   */
  public static NrsDriveChatClose newInstance(ChatSoapService service,
      NrsServiceChatCloseDomainMapper mapperTo, NrsServiceChatCloseApiMapper mapperFrom,
      ws1 scheduler, ChatServiceConfiguration config) {
    return new NrsDriveChatClose(service, mapperTo, mapperFrom, scheduler, config);
  }
}
