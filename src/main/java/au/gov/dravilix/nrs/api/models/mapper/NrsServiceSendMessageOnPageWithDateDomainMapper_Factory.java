/*
 * Dagger factory for NrsServiceSendMessageOnPageWithDateDomainMapper that keeps a Gson provider.
 * Callers obtain it through create; get then builds a fresh mapper through newInstance each time,
 * and newInstance also lets callers build one directly from a Gson.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NrsServiceSendMessageOnPageWithDateDomainMapper_Factory implements Factory {
  private final Provider<Gson> gsonProvider;

  public NrsServiceSendMessageOnPageWithDateDomainMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NrsServiceSendMessageOnPageWithDateDomainMapper_Factory create(Provider<Gson> gsonProvider) {
    return new NrsServiceSendMessageOnPageWithDateDomainMapper_Factory(gsonProvider);
  }

  public static NrsServiceSendMessageOnPageWithDateDomainMapper newInstance(Gson gson) {
    return new NrsServiceSendMessageOnPageWithDateDomainMapper(gson);
  }

  @Override
  public NrsServiceSendMessageOnPageWithDateDomainMapper get() {
    // A Gson is requested from the provider on every get, so a failure inside the provider
    // surfaces here rather than at factory creation.
    return newInstance(gsonProvider.get());
  }
}
