package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import unnamed.ws1;
import unnamed.zk1;

/**
 * Produces NrsDriveRefreshChatAskResult from five providers. Because nothing is cached, each get()
 * returns a distinct executor.
 */
public final class NrsDriveRefreshChatAskResult_Factory implements zk1 {
  private final zk1<ChatSoapService> serviceProvider;

  private final zk1<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider;

  private final zk1<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider;

  private final zk1<ws1> schedulerProvider;

  private final zk1<ChatServiceConfiguration> configProvider;

  /**
   * The providers are kept as given and are not invoked during construction. A null provider is
   * only noticed, as a NullPointerException, when get() is called.
   */
  public NrsDriveRefreshChatAskResult_Factory(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider,
      zk1<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider,
      zk1<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveRefreshChatAskResult get() {
    // Resolves service, both mappers, scheduler and config anew on each call, in constructor
    // order. Any singleton behaviour comes from the providers.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveRefreshChatAskResult_Factory create(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider,
      zk1<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider, zk1<ChatServiceConfiguration> configProvider) {
    return new NrsDriveRefreshChatAskResult_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Static path that builds the executor from already resolved dependencies, with no providers
   * involved.
   */
  public static NrsDriveRefreshChatAskResult newInstance(ChatSoapService service,
      NrsServiceRefreshChatAskResultDomainMapper mapperTo,
      NrsServiceRefreshChatAskResultApiMapper mapperFrom, ws1 scheduler,
      ChatServiceConfiguration config) {
    return new NrsDriveRefreshChatAskResult(service, mapperTo, mapperFrom, scheduler, config);
  }
}
