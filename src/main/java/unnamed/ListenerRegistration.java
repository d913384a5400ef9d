/*
 * Ties a listener to the owner that keeps the registrations. remove clears the listener under the
 * registration's own lock, then drops the registration from the owner's collection under that
 * collection's lock. The two locks are never held at once.
 */
package unnamed;

public abstract class ListenerRegistration<TListener> {
    public final RegistrationOwner owner;
    public boolean removed;
    public TListener listener;

    public ListenerRegistration(RegistrationOwner owner, final TListener listener) {
        this.owner = owner;
        this.listener = listener;
        this.removed = false;
    }

    public final void remove() {
        synchronized (this) {
            listener = null;
        }

        synchronized (owner.registrations) {
            owner.registrations.remove(this);
        }
    }

    public abstract void notifyListener(TListener value);

    public abstract void onRemoved();
}
