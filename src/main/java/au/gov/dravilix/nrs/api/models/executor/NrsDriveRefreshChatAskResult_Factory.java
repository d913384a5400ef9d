/*
 * Builds NrsDriveRefreshChatAskResult objects from providers of the ChatSoapService, the
 * refresh-chat-ask-result domain mapper, the matching API mapper, an RxJava Scheduler and the
 * ChatServiceConfiguration. create() returns a new factory around the five providers. get() takes
 * one value from each provider and passes them, in the same order, to newInstance(), which runs
 * the constructor. Because nothing is cached, every get() gives a distinct result object.
 */
package au.gov.dravilix.nrs.api.models.executor;

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultDomainMapper;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;

import unnamed.ChatSoapService;
import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class NrsDriveRefreshChatAskResult_Factory implements Factory {
  private final Factory<ChatSoapService> serviceProvider;

  private final Factory<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider;

  private final Factory<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider;

  private final Factory<Scheduler> schedulerProvider;

  private final Factory<ChatServiceConfiguration> configProvider;

  public NrsDriveRefreshChatAskResult_Factory(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider,
      Factory<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider,
      Factory<ChatServiceConfiguration> configProvider) {
    // These assignments accept null without complaint; a null provider becomes a
    // NullPointerException only when get() reads it.
    this.serviceProvider = serviceProvider;
    this.mapperToProvider = mapperToProvider;
    this.mapperFromProvider = mapperFromProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NrsDriveRefreshChatAskResult get() {
    // Providers are asked in order, service to config, because Java evaluates arguments left to
    // right; if one throws, the rest are skipped and nothing is built.
    return newInstance(serviceProvider.get(), mapperToProvider.get(), mapperFromProvider.get(), schedulerProvider.get(), configProvider.get());
  }

  public static NrsDriveRefreshChatAskResult_Factory create(Factory<ChatSoapService> serviceProvider,
      Factory<NrsServiceRefreshChatAskResultDomainMapper> mapperToProvider,
      Factory<NrsServiceRefreshChatAskResultApiMapper> mapperFromProvider,
      Factory<Scheduler> schedulerProvider, Factory<ChatServiceConfiguration> configProvider) {
    return new NrsDriveRefreshChatAskResult_Factory(serviceProvider, mapperToProvider, mapperFromProvider, schedulerProvider, configProvider);
  }

  public static NrsDriveRefreshChatAskResult newInstance(ChatSoapService service,
      NrsServiceRefreshChatAskResultDomainMapper mapperTo,
      NrsServiceRefreshChatAskResultApiMapper mapperFrom, Scheduler scheduler,
      ChatServiceConfiguration config) {
    // Argument order matches the constructor, so swapping the two mapper types here would not
    // compile.
    return new NrsDriveRefreshChatAskResult(service, mapperTo, mapperFrom, scheduler, config);
  }
}
