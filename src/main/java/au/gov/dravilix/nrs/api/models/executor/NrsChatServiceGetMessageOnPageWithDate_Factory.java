/*
 * Builds the executor that fetches chat messages by page and date, for Dagger. It draws on five
 * providers: the SOAP chat service, a domain mapper, an API mapper, an RxJava Scheduler and the
 * chat service configuration. Each get call reads all five providers once, in constructor order,
 * and passes the results to a new executor. Nothing is kept between calls apart from the providers
 * themselves.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class NrsChatServiceGetMessageOnPageWithDate_Factory implements Factory<NrsChatServiceGetMessageOnPageWithDate> {
  private final Factory<ChatSoapService> serviceProvider;

  /**
   * Feeds the mapperTo parameter of the executor, while the API-side mapper below feeds
   * mapperFrom; keep this pairing when editing get or newInstance.
   */
  private final Factory<NrsServiceGetMessagesOnPageWithDateDomainMapper> mapperToProvider;

  private final Factory<NrsServiceGetMessagesOnPageWithDateApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsChatServiceGetMessageOnPageWithDate_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceGetMessagesOnPageWithDateDomainMapper> mapperToProvider,
      Factory<NrsServiceGetMessagesOnPageWithDateApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsChatServiceGetMessageOnPageWithDate get() {
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without calling them; values are read only when get
   * runs.
   */
  public static NrsChatServiceGetMessageOnPageWithDate_Factory create(
      Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceGetMessagesOnPageWithDateDomainMapper> mapperToProvider,
      Factory<NrsServiceGetMessagesOnPageWithDateApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsChatServiceGetMessageOnPageWithDate_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Builds the executor from values already in hand; get calls this after reading each provider.
   */
  public static NrsChatServiceGetMessageOnPageWithDate newInstance(ChatSoapService service,
      NrsServiceGetMessagesOnPageWithDateDomainMapper mapperTo,
      NrsServiceGetMessagesOnPageWithDateApiMapper mapperFrom, Scheduler scheduler,
      ChatServiceConfiguration configuration) {
    return new NrsChatServiceGetMessageOnPageWithDate(service, mapperTo, mapperFrom, scheduler, configuration);
  }
}
