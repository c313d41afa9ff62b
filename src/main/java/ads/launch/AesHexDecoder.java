/*
 * Turns a hex string into bytes and decrypts them with AES, using a key built from a fixed string,
 * and returns the plaintext as text.
 */
package ads.launch;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesHexDecoder {
    /**
     * Both key fields are static and are rewritten on every decryptHex call, so they always hold
     * the key from the latest call.
     */
    public static byte[] keyBytes;
    public static String keyString = "";

    // Hex-decodes the input and decrypts it with AES
    public static String decryptHex(String encryptedHex) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        keyString = "KEY_PLACEHOLDER_";
        keyBytes = "KEY_PLACEHOLDER_".getBytes();

        // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}. A trailing odd digit
        // is dropped, and a non-hex pair throws NumberFormatException.
        int length = encryptedHex.length() / 2;
        byte[] encryptedBytes = new byte[length];
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i2 * 2;
            encryptedBytes[i2] = Integer.valueOf(encryptedHex.substring(i3, i3 + 2), 16).byteValue();
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher instance = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE. doFinal throws BadPaddingException when the key or the
        // input does not match.
        instance.init(2, secretKeySpec);
        byte[] decryptedBytes = instance.doFinal(encryptedBytes);
        // The decrypted bytes are read with the platform default charset.
        return new String(decryptedBytes);
    }
}
