/*
 * Supplies NrsServiceChatCloseDomainMapper objects that need no dependencies. create() returns the
 * single factory kept in the nested holder, and get() still creates a distinct mapper on each
 * call.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatCloseDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceChatCloseDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceChatCloseDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatCloseDomainMapper newInstance() {
    return new NrsServiceChatCloseDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * Java class initialization builds this once, when getInstance() first loads InstanceHolder.
     */
    private static final NrsServiceChatCloseDomainMapper_Factory INSTANCE = new NrsServiceChatCloseDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatCloseDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
