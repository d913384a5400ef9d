package unnamed;

/**
 * Supplies an {@link EventDispatcher}.
 */
public interface HasDispatcher {
    /**
     * Implementations return the dispatcher events are sent through.
     */
    EventDispatcher getDispatcher();
}
