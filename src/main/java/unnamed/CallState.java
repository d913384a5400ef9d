/*
 * Immutable state of the call screen. It is built whole through the constructor, or derived from
 * an earlier state with copy, whose keep mask picks which fields carry over unchanged.
 */
package unnamed;

/**
 * The call screen's state: the chosen call type, whether the phone field shows (chat) or the
 * type's info and continue button, the operating hours line, and the call button's tint and label.
 */
public final class CallState {
    public final CallType callType;
    public final boolean dialVisible;
    /**
     * These two fields are Integer rather than int, so these resource ids can be null.
     */
    public final Integer infoRes;
    public final Integer continueRes;
    public final boolean operatingHoursVisible;
    public final String phoneNumber;
    public final String phoneNumberError;
    public final int titleRes;
    public final ResourcePair resourcePair;

    public CallState(CallType callType, boolean dialVisible, Integer infoRes, Integer continueRes, boolean operatingHoursVisible,
                     String phoneNumber, String phoneNumberError, int titleRes, ResourcePair resourcePair) {
        this.callType = callType;
        this.dialVisible = dialVisible;
        this.infoRes = infoRes;
        this.continueRes = continueRes;
        this.operatingHoursVisible = operatingHoursVisible;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.titleRes = titleRes;
        this.resourcePair = resourcePair;
    }

    /** Each set bit of keep takes that field, in declaration order from bit 1, from state instead of the argument. */
    public static CallState copy(CallState state, CallType callType, boolean dialVisible, Integer infoRes, Integer continueRes,
                                 boolean operatingHoursVisible, String phoneNumber, String phoneNumberError, int titleRes,
                                 ResourcePair resourcePair, int keep) {
        // Example: keep 33 (1 + 32) keeps state's callType and phoneNumber and takes every other
        // field from the arguments. Keep 0 builds the state from the arguments alone, and 511 (all
        // nine bits) returns an equal copy of state. Arguments whose bit is set are ignored, so
        // callers may pass any value for them.
        return new CallState((keep & 1) != 0 ? state.callType : callType, (keep & 2) != 0 ? state.dialVisible : dialVisible,
                (keep & 4) != 0 ? state.infoRes : infoRes, (keep & 8) != 0 ? state.continueRes : continueRes,
                (keep & 16) != 0 ? state.operatingHoursVisible : operatingHoursVisible,
                (keep & 32) != 0 ? state.phoneNumber : phoneNumber, (keep & 64) != 0 ? state.phoneNumberError : phoneNumberError,
                (keep & 128) != 0 ? state.titleRes : titleRes, (keep & 256) != 0 ? state.resourcePair : resourcePair);
    }
}
