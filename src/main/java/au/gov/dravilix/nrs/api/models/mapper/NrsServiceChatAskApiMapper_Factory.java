/*
 * Supplies NrsServiceChatAskApiMapper objects, whose constructor takes no arguments. create()
 * always returns the single factory held by InstanceHolder, but get() still builds a new mapper on
 * each call.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatAskApiMapper_Factory implements Factory {
  @Override
  public NrsServiceChatAskApiMapper get() {
    return newInstance();
  }

  public static NrsServiceChatAskApiMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatAskApiMapper newInstance() {
    return new NrsServiceChatAskApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM runs this initializer once, on the first getInstance() call.
     */
    private static final NrsServiceChatAskApiMapper_Factory INSTANCE = new NrsServiceChatAskApiMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatAskApiMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
