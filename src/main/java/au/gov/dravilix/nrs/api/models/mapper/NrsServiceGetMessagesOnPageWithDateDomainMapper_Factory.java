/*
 * Supplies NrsServiceGetMessagesOnPageWithDateDomainMapper objects built with no arguments. Unlike
 * the Gson-backed API mapper factory for the same call, this factory holds no provider, so
 * create() can return one shared factory from InstanceHolder. get() still builds a new mapper on
 * every call.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceGetMessagesOnPageWithDateDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceGetMessagesOnPageWithDateDomainMapper newInstance() {
    return new NrsServiceGetMessagesOnPageWithDateDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when getInstance() first loads InstanceHolder.
     */
    private static final NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory INSTANCE = new NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
