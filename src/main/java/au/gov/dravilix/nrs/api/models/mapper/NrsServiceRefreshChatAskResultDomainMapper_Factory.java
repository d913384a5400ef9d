/*
 * Provides NrsServiceRefreshChatAskResultDomainMapper objects, which need no constructor
 * arguments. create() returns the one factory kept in InstanceHolder, and get() creates a new
 * mapper on each call, so callers never share a mapper through this factory.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceRefreshChatAskResultDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceRefreshChatAskResultDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceRefreshChatAskResultDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceRefreshChatAskResultDomainMapper newInstance() {
    return new NrsServiceRefreshChatAskResultDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when getInstance() first loads the holder class, and reused by every later
     * create() call.
     */
    private static final NrsServiceRefreshChatAskResultDomainMapper_Factory INSTANCE = new NrsServiceRefreshChatAskResultDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceRefreshChatAskResultDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
