package au.gov.dravilix.nrs.api.models.mapper;

import com.google.gson.Gson;
import dagger.internal.Factory;

/**
 * Keeps an Gson provider, so unlike the no-argument mapper factories, each create() returns a new
 * factory.
 */
public final class NrsServiceGetMessagesOnPageWithDateApiMapper_Factory implements Factory {
  private final Factory<Gson> gsonProvider;

  public NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(Factory<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NrsServiceGetMessagesOnPageWithDateApiMapper get() {
    // Queries the Gson provider again on every call. The provider must not be null by then.
    return newInstance(gsonProvider.get());
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper_Factory create(
      Factory<Gson> gsonProvider) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(gsonProvider);
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper newInstance(Gson gson) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper(gson);
  }
}
