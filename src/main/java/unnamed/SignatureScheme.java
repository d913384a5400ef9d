/*
 * Contract for signing a byte array and checking a signature against data, with failures reported
 * through GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureScheme {
   byte[] sign(byte[] data) throws GeneralSecurityException;

   void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
