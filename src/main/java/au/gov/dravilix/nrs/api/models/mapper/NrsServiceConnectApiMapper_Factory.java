/*
 * Supplies NrsServiceConnectApiMapper objects, which take no constructor arguments. create()
 * returns the one factory stored in InstanceHolder, and each get() builds a new mapper.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceConnectApiMapper_Factory implements Factory {
  @Override
  public NrsServiceConnectApiMapper get() {
    return newInstance();
  }

  public static NrsServiceConnectApiMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceConnectApiMapper newInstance() {
    return new NrsServiceConnectApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first loaded by getInstance().
     */
    private static final NrsServiceConnectApiMapper_Factory INSTANCE = new NrsServiceConnectApiMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceConnectApiMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
