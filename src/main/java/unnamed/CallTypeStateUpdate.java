/*
 * State reducer that replaces the call type, the chat and video flags and the two resource ids of
 * a CallState, and keeps the rest. The resource holders are read when invoke runs, not when the
 * reducer is built.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallTypeStateUpdate extends Lambda implements Function1 {
    public final CallType val$callType;

    public final boolean val$isChat;

    public final ValueHolder<Integer> val$primaryRes;

    public final ValueHolder<Integer> val$secondaryRes;

    public final boolean val$isVideo;

    @Override
    public Object invoke(Object obj) {
        CallState state = (CallState) obj;
        Intrinsics.checkNotNullParameter(state, "currentState");
        // The mask 480 is 32+64+128+256. It marks the four trailing placeholder arguments to be
        // taken from the current state, so only the first five values are replaced.
        return CallState.copy(state, this.val$callType, this.val$isChat, this.val$primaryRes.value, this.val$secondaryRes.value, this.val$isVideo, null, null, 0, null, 480);
    }

    public CallTypeStateUpdate(CallType callType, boolean isChat, ValueHolder<Integer> primary, ValueHolder<Integer> secondary, boolean isVideo) {
        super(1);
        this.val$callType = callType;
        this.val$isChat = isChat;
        this.val$primaryRes = primary;
        this.val$secondaryRes = secondary;
        this.val$isVideo = isVideo;
    }
}
