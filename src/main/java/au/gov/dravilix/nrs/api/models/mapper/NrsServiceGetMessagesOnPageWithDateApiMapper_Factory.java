package au.gov.dravilix.nrs.api.models.mapper;

import unnamed.lf0;
import unnamed.zk1;

/**
 * Keeps an lf0 provider, so unlike the no-argument mapper factories, each create() returns a new
 * factory.
 */
public final class NrsServiceGetMessagesOnPageWithDateApiMapper_Factory implements zk1 {
  private final zk1<lf0> gsonProvider;

  public NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(zk1<lf0> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NrsServiceGetMessagesOnPageWithDateApiMapper get() {
    // Queries the lf0 provider again on every call. The provider must not be null by then.
    return newInstance(gsonProvider.get());
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper_Factory create(
      zk1<lf0> gsonProvider) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper_Factory(gsonProvider);
  }

  public static NrsServiceGetMessagesOnPageWithDateApiMapper newInstance(lf0 gson) {
    return new NrsServiceGetMessagesOnPageWithDateApiMapper(gson);
  }
}
