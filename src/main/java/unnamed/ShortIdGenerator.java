/*
 * Builds a 22-character URL-safe Base64 id from a random UUID with a fixed high nibble in the
 * first byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortIdGenerator {

    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuidBytes = byteBuffer.array();
        uuidBytes[16] = uuidBytes[0]; // keep the original first byte before the version bits replace its high nibble
        // Keeps the low four bits and sets the high nibble to 0111; for example 0xA5 becomes 0x75.
        uuidBytes[0] = (byte) ((uuidBytes[0] & versionMask) | versionBits);

        // Flags 11 are NO_PADDING, NO_WRAP and URL_SAFE. The 17 bytes give 23 characters, and
        // cutting to 22 keeps 132 bits, which is the 16 UUID bytes plus the saved high nibble.
        String encoded = new String(Base64.encode(uuidBytes, 11), Charset.defaultCharset());
        return encoded.substring(0, 22);
    }
}
