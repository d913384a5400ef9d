/*
 * Dagger factory that builds NrsServiceSendMessageOnPageWithDateApiMapper objects from a Gson
 * provider. Callers obtain it through create, and each get call passes through newInstance and
 * returns a new mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NrsServiceSendMessageOnPageWithDateApiMapper_Factory implements Factory {
  private final Provider<Gson> gsonProvider;

  public NrsServiceSendMessageOnPageWithDateApiMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NrsServiceSendMessageOnPageWithDateApiMapper_Factory create(Provider<Gson> gsonProvider) {
    return new NrsServiceSendMessageOnPageWithDateApiMapper_Factory(gsonProvider);
  }

  public static NrsServiceSendMessageOnPageWithDateApiMapper newInstance(Gson gson) {
    return new NrsServiceSendMessageOnPageWithDateApiMapper(gson);
  }

  @Override
  public NrsServiceSendMessageOnPageWithDateApiMapper get() {
    // The Gson is fetched at call time, not stored at construction, so the provider's scope
    // decides whether mappers share one Gson.
    return newInstance(gsonProvider.get());
  }
}
