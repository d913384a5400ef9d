/*
 * Dagger factory for NrsServiceSetDataDomainMapper that holds a UserStore provider. Callers obtain
 * it through create; each get asks the provider for a UserStore and hands it to newInstance, which
 * constructs a new mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.UserStore;

public final class NrsServiceSetDataDomainMapper_Factory implements Factory {
  private final Provider<UserStore> userStoreProvider;

  public NrsServiceSetDataDomainMapper_Factory(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static NrsServiceSetDataDomainMapper_Factory create(Provider<UserStore> userStoreProvider) {
    return new NrsServiceSetDataDomainMapper_Factory(userStoreProvider);
  }

  public static NrsServiceSetDataDomainMapper newInstance(UserStore userStore) {
    return new NrsServiceSetDataDomainMapper(userStore);
  }

  @Override
  public NrsServiceSetDataDomainMapper get() {
    // The UserStore is resolved per call, so whether mappers share one store depends on the
    // provider's scope, not on this factory.
    return newInstance(userStoreProvider.get());
  }
}
