/*
 * Creates NrsDriveSetDataOnPage objects from providers of the ChatSoapService, the set-data domain
 * mapper, the set-data API mapper, a Scheduler and the ChatServiceConfiguration. create() returns
 * a new factory holding those providers. On every get() call, each provider is asked for one
 * value, and the values go to newInstance(), which calls the constructor. As a result, each call
 * builds a fresh NrsDriveSetDataOnPage.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class NrsDriveSetDataOnPage_Factory implements Factory {
  private final Factory<ChatSoapService> serviceProvider;

  private final Factory<NrsServiceSetDataDomainMapper> mapperToProvider;

  private final Factory<NrsServiceSetDataApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsDriveSetDataOnPage_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceSetDataDomainMapper> mapperToProvider,
      Factory<NrsServiceSetDataApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider,
      Factory<ChatServiceConfiguration> configProvider) {
    // Stored without checks; passing a null provider goes unnoticed until get() throws a
    // NullPointerException.
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveSetDataOnPage get() {
    // Evaluated left to right, so service is obtained first and config last; an exception from any
    // provider aborts the whole call.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveSetDataOnPage_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceSetDataDomainMapper> mapperToProvider,
      Factory<NrsServiceSetDataApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsDriveSetDataOnPage_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  public static NrsDriveSetDataOnPage newInstance(ChatSoapService service,
      NrsServiceSetDataDomainMapper mapperTo, NrsServiceSetDataApiMapper mapperFrom,
      Scheduler scheduler, ChatServiceConfiguration config) {
    // Lets callers build the object from ready values without any provider.
    return new NrsDriveSetDataOnPage(service, mapperTo, mapperFrom, scheduler, config);
  }
}
