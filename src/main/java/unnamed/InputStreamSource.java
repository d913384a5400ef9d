package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads from an InputStream into the sink's tail segment, at most 8192 bytes per segment.
 */
public class InputStreamSource implements xx1 {
    public final InputStream input;
    public final g32 timeout;

    public InputStreamSource(InputStream input, g32 timeout) {
        w03.g(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    @Override
    public long read(re sink, long byteCount) throws IOException {
        w03.g(sink, "sink");
        if (byteCount == 0) {
            return 0L;
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException(w03.l("byteCount < 0: ", Long.valueOf(byteCount)).toString());
        }
        try {
            this.timeout.throwIfReached();
            ut1 s = sink.q0(1);
            // Caps the read at the room left in the tail segment: with c = 8000, at most 192 bytes
            // are read however large byteCount is.
            int min = (int) Math.min(byteCount, 8192 - s.c);
            int read = this.input.read(s.a, s.c, min);
            if (read == -1) {
                // Give back a segment that was taken but stayed empty
                if (s.b == s.c) {
                    sink.m = s.a();
                    vt1.b(s);
                }
                return -1L;
            }
            // The segment limit and the sink size move together so they stay consistent.
            s.c += read;
            sink.n += read;
            return read;
        } catch (AssertionError e) {
            // Only errors that h7.k matches become IOException; any other AssertionError
            // propagates unchanged.
            if (h7.k(e)) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public g32 timeout() {
        return this.timeout;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.a("source(");
        builder.append(this.input);
        builder.append(')');
        return builder.toString();
    }
}
