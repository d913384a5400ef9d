package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Objects;

/**
 * Key manager for ChaCha20Poly1305 keys; f() accepts a key only when its key bytes are exactly 32
 * long.
 */
public class ChaCha20Poly1305KeyManager extends cs0 {
    public ChaCha20Poly1305KeyManager() {
        super(ChaCha20Poly1305Key.class, new cs0.b(o2.class) {
            @Override
            public final Object a(Object keyObject) throws GeneralSecurityException {
                ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) keyObject;
                // Builds the primitive from the stored raw key bytes.
                return new li(chaChaKey.z().D(), 0);
            }
        });
    }

    @Override
    public cs0.a<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key> c() {
        return new cs0.a(ChaCha20Poly1305KeyFormat.class) {
            @Override
            public final Object a(com.google.crypto.tink.shaded.protobuf.a0 message) throws GeneralSecurityException {
                ChaCha20Poly1305KeyFormat keyFormat = (ChaCha20Poly1305KeyFormat) message;
                com.google.crypto.tink.shaded.protobuf.o.a builder = ChaCha20Poly1305Key.B();
                Objects.requireNonNull(ChaCha20Poly1305KeyManager.this);
                builder.l();
                // New keys get 0 in this field; l() runs before each write to the builder's
                // message n.
                ChaCha20Poly1305Key.x((ChaCha20Poly1305Key) builder.n, 0);
                // 32 random bytes for the new key
                byte[] keyBytes = rl1.a(32);
                // The whole 32-byte array is wrapped, so a generated key always passes the length
                // check in f().
                rf keyValue = rf.k(keyBytes, 0, keyBytes.length);
                builder.l();
                ChaCha20Poly1305Key.y((ChaCha20Poly1305Key) builder.n, keyValue);
                return (ChaCha20Poly1305Key) builder.j();
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.a0 b(rf input) throws InvalidProtocolBufferException {
                return ChaCha20Poly1305KeyFormat.x(input, com.google.crypto.tink.shaded.protobuf.j.a());
            }

            @Override
            public final void c(com.google.crypto.tink.shaded.protobuf.a0 message) throws GeneralSecurityException {
                // No field of the format is checked, so any format that parses is accepted.
                ChaCha20Poly1305KeyFormat keyFormat = (ChaCha20Poly1305KeyFormat) message;
            }
        };
    }

    @Override
    public String a() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public ur0.c d() {
        return ur0.c.SYMMETRIC;
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.a0 e(rf input) throws InvalidProtocolBufferException {
        return ChaCha20Poly1305Key.C(input, com.google.crypto.tink.shaded.protobuf.j.a());
    }

    @Override
    public void f(com.google.crypto.tink.shaded.protobuf.a0 message) throws GeneralSecurityException {
        ChaCha20Poly1305Key key = (ChaCha20Poly1305Key) message;
        ba2.c(key.A(), 0);
        // Any other length is rejected, an empty key included.
        if (key.z().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }
}
