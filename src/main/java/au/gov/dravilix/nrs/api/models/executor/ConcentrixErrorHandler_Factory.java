/*
 * Supplies error handler instances through a Dagger Factory, and get builds a new handler with no
 * arguments on each call.
 */
package au.gov.dravilix.nrs.api.models.executor;

import dagger.internal.Factory;

public final class ConcentrixErrorHandler_Factory implements Factory<ConcentrixErrorHandler> {
  @Override
  public ConcentrixErrorHandler get() {
    return newInstance();
  }

  public static ConcentrixErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConcentrixErrorHandler newInstance() {
    return new ConcentrixErrorHandler();
  }

  /**
   * Holds the one shared factory, created the first time create touches this class; the factory
   * carries no state of its own.
   */
  public static final class InstanceHolder {
    private static final ConcentrixErrorHandler_Factory INSTANCE = new ConcentrixErrorHandler_Factory();

    private InstanceHolder() {
    }
  }
}
