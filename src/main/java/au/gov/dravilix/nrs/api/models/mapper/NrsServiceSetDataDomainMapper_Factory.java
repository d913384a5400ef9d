package au.gov.dravilix.nrs.api.models.mapper;

import unnamed.Provider2;
import unnamed.zk1;
import unnamed.UserStore;

/**
 * Each get() asks the provider for a UserStore and wraps it in a new mapper. Neither the store nor
 * the mapper is kept here.
 */
public final class NrsServiceSetDataDomainMapper_Factory implements zk1 {
  private final Provider2<UserStore> userStoreProvider;

  public NrsServiceSetDataDomainMapper_Factory(Provider2<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static NrsServiceSetDataDomainMapper_Factory create(Provider2<UserStore> userStoreProvider) {
    return new NrsServiceSetDataDomainMapper_Factory(userStoreProvider);
  }

  /**
   * Bypasses the provider and builds the mapper from the store given.
   */
  public static NrsServiceSetDataDomainMapper newInstance(UserStore userStore) {
    return new NrsServiceSetDataDomainMapper(userStore);
  }

  @Override
  public NrsServiceSetDataDomainMapper get() {
    return newInstance(userStoreProvider.get());
  }
}
