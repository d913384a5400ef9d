/*
 * Dagger factory for NrsServiceSetDataApiMapper, which has no dependencies; a single factory is
 * shared, while get still creates a new mapper each call.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceSetDataApiMapper_Factory implements Factory {
  @Override
  public NrsServiceSetDataApiMapper get() {
    return newInstance();
  }

  public static NrsServiceSetDataApiMapper_Factory create() {
    // The Java class-initialisation rules create INSTANCE once, the first time InstanceHolder is
    // touched, so every create call returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static NrsServiceSetDataApiMapper newInstance() {
    return new NrsServiceSetDataApiMapper();
  }

  public static final class InstanceHolder {
    private static final NrsServiceSetDataApiMapper_Factory INSTANCE = new NrsServiceSetDataApiMapper_Factory();

    private InstanceHolder() {}
  }
}
