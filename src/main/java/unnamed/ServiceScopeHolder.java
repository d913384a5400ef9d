package unnamed;

public final class ServiceScopeHolder extends MessageBuilder implements MessageBuilderContract {
    /**
     * Builder whose starting message is the default ServiceScope instance.
     */
    public ServiceScopeHolder() {
        super(ServiceScope.defaultInstance());
    }
}
