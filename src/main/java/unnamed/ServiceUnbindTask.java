/*
 * Unbinds the owner's service connection from its context when a service is held, clears bound,
 * service and connection, then calls onUnbound.
 */
package unnamed;

public final class ServiceUnbindTask extends ServiceTask {

    public final ServiceOwner owner;

    public ServiceUnbindTask(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }

    @Override
    public final void execute() {
        ServiceOwner owner = this.owner;
        if (owner.service != null) {
            owner.logger.info("Unbind from service.");
            ServiceOwner owner2 = this.owner;
            owner2.context.unbindService(owner2.connection);
            ServiceOwner owner3 = this.owner;
            owner3.bound = false;
            owner3.service = null;
            owner3.connection = null;
        }
        // Reached even when no service was held, so onUnbound runs on every execute.
        this.owner.onUnbound();
    }
}
