package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackTarget owner;
    public final int resultCode;

    /**
     * The poster argument is not stored.
     */
    public CallbackRunnable(CallbackPoster poster, CallbackTarget target, int code) {
        this.owner = target;
        this.resultCode = code;
    }

    @Override
    public void run() {
        CallbackTarget target = owner;
        int code = resultCode;
        // The cast fails if owner is not a HostTarget. With a null listener the code is dropped.
        CallbackHost.HostTarget host = (CallbackHost.HostTarget) target;
        ResultCallbacks.Listener listener = host.listener;
        if (listener != null) {
            listener.onResult(code);
        }
    }
}
