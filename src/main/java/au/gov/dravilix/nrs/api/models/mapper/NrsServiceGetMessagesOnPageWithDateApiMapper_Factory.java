package au.gov.dravilix.nrs.api.models.mapper;

import com.google.gson.Gson;
import unnamed.zk1;

/**
 * Keeps an Gson provider, so unlike the no-argument mapper factories, each create() returns a new
 * factory.
 */
public final class NrsServiceGetMessagesOnPageWithDateApiMapper_Factory implements zk1 {
  private final zk1<Gson> gsonProvider;

  public NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(zk1<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NrsServiceGetMessagesOnPageWithDateApiMapper get() {
    // Queries the Gson provider again on every call. The provider must not be null by then.
    return newInstance(gsonProvider.get());
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper_Factory create(
      zk1<Gson> gsonProvider) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(gsonProvider);
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper newInstance(Gson gson) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper(gson);
  }
}
