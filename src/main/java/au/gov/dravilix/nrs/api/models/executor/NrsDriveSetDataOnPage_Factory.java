package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import unnamed.ws1;
import unnamed.zk1;

/**
 * Produces NrsDriveSetDataOnPage from five providers. No result is cached, so each get() gives a
 * new executor.
 */
public final class NrsDriveSetDataOnPage_Factory implements zk1 {
  private final zk1<ChatSoapService> serviceProvider;

  private final zk1<NrsServiceSetDataDomainMapper> mapperToProvider;

  private final zk1<NrsServiceSetDataApiMapper> mapperFromProvider;

  private final zk1<ws1> schedulerProvider;

  private final zk1<ChatServiceConfiguration> configProvider;

  /**
   * Providers are stored without validation or resolution. A null one only fails, as a
   * NullPointerException, inside get().
   */
  public NrsDriveSetDataOnPage_Factory(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceSetDataDomainMapper> mapperToProvider,
      zk1<NrsServiceSetDataApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider,
      zk1<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveSetDataOnPage get() {
    // Every call queries all five providers again, in parameter order. Reuse of any dependency is
    // decided by the providers.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveSetDataOnPage_Factory create(zk1<ChatSoapService> serviceProvider,
      zk1<NrsServiceSetDataDomainMapper> mapperToProvider,
      zk1<NrsServiceSetDataApiMapper> mapperFromProvider,
      zk1<ws1> schedulerProvider, zk1<ChatServiceConfiguration> configProvider) {
    return new NrsDriveSetDataOnPage_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Constructs the executor directly from concrete dependencies.
   */
  public static NrsDriveSetDataOnPage newInstance(ChatSoapService service,
      NrsServiceSetDataDomainMapper mapperTo, NrsServiceSetDataApiMapper mapperFrom,
      ws1 scheduler, ChatServiceConfiguration config) {
    return new NrsDriveSetDataOnPage(service, mapperTo, mapperFrom, scheduler, config);
  }
}
