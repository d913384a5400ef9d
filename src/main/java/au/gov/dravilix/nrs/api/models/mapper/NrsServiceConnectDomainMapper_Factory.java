/*
 * Builds NrsServiceConnectDomainMapper objects without dependencies. Every create() call returns
 * the same factory kept in InstanceHolder, while each get() call constructs a separate mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceConnectDomainMapper_Factory implements Factory {
  @Override
  public NrsServiceConnectDomainMapper get() {
    return newInstance();
  }

  public static NrsServiceConnectDomainMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceConnectDomainMapper newInstance() {
    return new NrsServiceConnectDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, on first use of the holder class.
     */
    private static final NrsServiceConnectDomainMapper_Factory INSTANCE = new NrsServiceConnectDomainMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceConnectDomainMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
