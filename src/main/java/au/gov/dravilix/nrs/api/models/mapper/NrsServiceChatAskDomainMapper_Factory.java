/*
 * Hands out NrsServiceChatAskDomainMapper objects built with no arguments. Every create() call
 * returns the same shared factory from InstanceHolder, while each get() constructs a separate
 * mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatAskDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceChatAskDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceChatAskDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatAskDomainMapper newInstance() {
    return new NrsServiceChatAskDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized by the JVM only when InstanceHolder is first touched.
     */
    private static final NrsServiceChatAskDomainMapper_Factory INSTANCE = new NrsServiceChatAskDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatAskDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
