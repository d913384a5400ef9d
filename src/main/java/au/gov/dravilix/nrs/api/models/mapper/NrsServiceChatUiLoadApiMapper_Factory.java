/*
 * Produces NrsServiceChatUiLoadApiMapper objects from a no-argument constructor. All create()
 * calls return the same factory held in InstanceHolder, and get() returns a newly built mapper
 * each time.
 */
package au.gov.dravilix.nrs.api.models.mapper;

import dagger.internal.Factory;

public final class NrsServiceChatUiLoadApiMapper_Factory implements Factory {
  @Override
  public NrsServiceChatUiLoadApiMapper get() {
    return newInstance();
  }

  public static NrsServiceChatUiLoadApiMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NrsServiceChatUiLoadApiMapper newInstance() {
    return new NrsServiceChatUiLoadApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built exactly once, on the first access to the holder class.
     */
    private static final NrsServiceChatUiLoadApiMapper_Factory INSTANCE = new NrsServiceChatUiLoadApiMapper_Factory();

    private InstanceHolder() {
    }

    public static NrsServiceChatUiLoadApiMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
