package unnamed;

public final class ListenerRegistration2 {
    public final ApiComponents.Listener listener;

    public ListenerRegistration2(ApiClient client, ApiComponents.Listener listener) {
        this.listener = listener;
        // Registers a callback holding this instance with the client during construction.
        client.addCallback(new RegistrationCallback(this));
    }
}
