/*
 * Builds the service implementation for Dagger from four providers: an auth header string, the API
 * client, the error handler and the user store. Each get call asks every provider for a value at
 * that moment, in constructor order, and passes the values to a new instance. Nothing is cached
 * here, so two get calls give two separate services.
 */
package au.gov.dravilix.nrs.api.models.executor;

import unnamed.ConcentrixApi;
import dagger.internal.Factory;
import unnamed.UserStore;

public final class ConcentrixServiceImpl_Factory implements Factory<ConcentrixServiceImpl> {
  private final Factory<String> cnxAuthHeaderProvider;

  private final Factory<ConcentrixApi> concentrixApiProvider;

  private final Factory<ConcentrixErrorHandler> errorHandlerProvider;

  private final Factory<UserStore> userStoreProvider;

  public ConcentrixServiceImpl_Factory(Factory<String> cnxAuthHeaderProvider,
      Factory<ConcentrixApi> concentrixApiProvider,
      Factory<ConcentrixErrorHandler> errorHandlerProvider,
      Factory<UserStore> userStoreProvider) {
    this.cnxAuthHeaderProvider = cnxAuthHeaderProvider;
    this.concentrixApiProvider = concentrixApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ConcentrixServiceImpl get() {
    return newInstance(cnxAuthHeaderProvider.get(), concentrixApiProvider.get(), errorHandlerProvider.get(), userStoreProvider.get());
  }

  /**
   * Only wraps the four providers; none of them is called until get runs.
   */
  public static ConcentrixServiceImpl_Factory create(
      Factory<String> cnxAuthHeaderProvider,
      Factory<ConcentrixApi> concentrixApiProvider,
      Factory<ConcentrixErrorHandler> errorHandlerProvider,
      Factory<UserStore> userStoreProvider) {
    return new ConcentrixServiceImpl_Factory(cnxAuthHeaderProvider, concentrixApiProvider, errorHandlerProvider, userStoreProvider);
  }

  /**
   * Builds the service directly from values the caller already holds, and get delegates here once
   * it has read the providers.
   */
  public static ConcentrixServiceImpl newInstance(String cnxAuthHeader, ConcentrixApi concentrixApi,
      ConcentrixErrorHandler errorHandler, UserStore userStore) {
    return new ConcentrixServiceImpl(cnxAuthHeader, concentrixApi, errorHandler, userStore);
  }
}
