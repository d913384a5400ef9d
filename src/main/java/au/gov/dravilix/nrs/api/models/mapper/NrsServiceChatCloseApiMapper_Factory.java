/*
 * Provides NrsServiceChatCloseApiMapper objects through a no-argument constructor. create()
 * returns one shared factory stored in InstanceHolder, and get() creates a new mapper every time
 * it is called.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatCloseApiMapper_Factory implements Factory {
  @Override
  public NrsServiceChatCloseApiMapper get() {
    return newInstance();
  }

  public static NrsServiceChatCloseApiMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatCloseApiMapper newInstance() {
    return new NrsServiceChatCloseApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first access to InstanceHolder, under JVM class initialization.
     */
    private static final NrsServiceChatCloseApiMapper_Factory INSTANCE = new NrsServiceChatCloseApiMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatCloseApiMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
