/*
 * Builds the chat connect executor for Dagger from five providers: the SOAP chat service, two
 * mappers, an RxJava Scheduler and the chat service configuration. get reads every provider afresh
 * and hands the values to a new executor. Each call therefore yields a separate instance, built
 * from whatever the providers return at that time.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class NrsChatServiceConnect_Factory implements Factory<NrsChatServiceConnect> {
  private final Factory<ChatSoapService> serviceProvider;

  /**
   * The domain mapper provider fills the mapperTo parameter and the API mapper provider fills
   * mapperFrom. The executor's parameter order is service, mapperTo, mapperFrom, scheduler,
   * configuration.
   */
  private final Factory<NrsServiceConnectDomainMapper> mapperToProvider;

  private final Factory<NrsServiceConnectApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsChatServiceConnect_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceConnectDomainMapper> mapperToProvider,
      Factory<NrsServiceConnectApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsChatServiceConnect get() {
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  /**
   * Stores the five providers without calling any of them, so building the factory has no cost
   * beyond the object itself.
   */
  public static NrsChatServiceConnect_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceConnectDomainMapper> mapperToProvider,
      Factory<NrsServiceConnectApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsChatServiceConnect_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Builds the executor directly from ready values, passed on in the same order get uses.
   */
  public static NrsChatServiceConnect newInstance(ChatSoapService service,
      NrsServiceConnectDomainMapper mapperTo, NrsServiceConnectApiMapper mapperFrom,
      Scheduler scheduler, ChatServiceConfiguration configuration) {
    return new NrsChatServiceConnect(service, mapperTo, mapperFrom, scheduler, configuration);
  }
}
