/*
 * Hands out NrsServiceRefreshChatAskResultApiMapper objects made by a no-argument constructor.
 * create() returns the single factory stored in the nested holder, while each get() call builds
 * and returns a separate mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceRefreshChatAskResultApiMapper_Factory implements Factory {
  @Override
  public NrsServiceRefreshChatAskResultApiMapper get() {
    return newInstance();
  }

  public static NrsServiceRefreshChatAskResultApiMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceRefreshChatAskResultApiMapper newInstance() {
    return new NrsServiceRefreshChatAskResultApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, on the first access to InstanceHolder, so every caller
     * receives the same factory.
     */
    private static final NrsServiceRefreshChatAskResultApiMapper_Factory INSTANCE = new NrsServiceRefreshChatAskResultApiMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceRefreshChatAskResultApiMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
