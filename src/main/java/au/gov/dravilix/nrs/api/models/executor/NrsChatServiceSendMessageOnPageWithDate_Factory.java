/*
 * Builds the executor that sends a chat message tied to a page and date, for Dagger. It draws on
 * five providers: the SOAP chat service, a domain mapper, an API mapper, an RxJava Scheduler and
 * the chat service configuration. Every get call pulls one value from each provider, in
 * constructor order, and constructs a fresh executor from them. The factory stores only the
 * providers, so any sharing of the service, scheduler or configuration depends on what those
 * providers return.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class NrsChatServiceSendMessageOnPageWithDate_Factory implements Factory<NrsChatServiceSendMessageOnPageWithDate> {
  private final Factory<ChatSoapService> serviceProvider;

  /**
   * Supplies the mapperTo argument, while the API-side mapper below supplies mapperFrom. The two
   * have distinct types, so a swap in get would not compile.
   */
  private final Factory<NrsServiceSendMessageOnPageWithDateDomainMapper> mapperToProvider;

  private final Factory<NrsServiceSendMessageOnPageWithDateApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsChatServiceSendMessageOnPageWithDate_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceSendMessageOnPageWithDateDomainMapper> mapperToProvider,
      Factory<NrsServiceSendMessageOnPageWithDateApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsChatServiceSendMessageOnPageWithDate get() {
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  /**
   * Wraps the given providers in a new factory; none is called until get runs.
   */
  public static NrsChatServiceSendMessageOnPageWithDate_Factory create(
      Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceSendMessageOnPageWithDateDomainMapper> mapperToProvider,
      Factory<NrsServiceSendMessageOnPageWithDateApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsChatServiceSendMessageOnPageWithDate_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  /**
   * Builds the executor from values the caller already holds, in the parameter order get also
   * uses.
   */
  public static NrsChatServiceSendMessageOnPageWithDate newInstance(ChatSoapService service,
      NrsServiceSendMessageOnPageWithDateDomainMapper mapperTo,
      NrsServiceSendMessageOnPageWithDateApiMapper mapperFrom, Scheduler scheduler,
      ChatServiceConfiguration configuration) {
    return new NrsChatServiceSendMessageOnPageWithDate(service, mapperTo, mapperFrom, scheduler, configuration);
  }
}
