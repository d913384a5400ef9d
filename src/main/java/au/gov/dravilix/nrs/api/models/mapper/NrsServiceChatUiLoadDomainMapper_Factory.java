/*
 * Provides NrsServiceChatUiLoadDomainMapper objects that need no inputs. create() shares one
 * factory through InstanceHolder, while get() builds a new mapper on every call.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatUiLoadDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceChatUiLoadDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceChatUiLoadDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatUiLoadDomainMapper newInstance() {
    return new NrsServiceChatUiLoadDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays creating this until the first getInstance() call, and then creates
     * it only once.
     */
    private static final NrsServiceChatUiLoadDomainMapper_Factory INSTANCE = new NrsServiceChatUiLoadDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatUiLoadDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
