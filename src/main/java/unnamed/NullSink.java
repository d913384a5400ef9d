package unnamed;

import java.util.Objects;

public final class NullSink implements SideSink {
    public static final NullSink INSTANCE = new NullSink();

    @Override
    public final void accept(Side side) {
        Objects.requireNonNull(side);
        // accept never returns normally; every call ends in an exception.
        Objects.requireNonNull(null);
        throw null;
    }
}
