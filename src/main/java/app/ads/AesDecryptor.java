/*
 * Decrypts hex-encoded AES ciphertext into a string. decryptWithKey stores the key in the shared
 * static field, hexToBytes turns the text into bytes, and decrypt then runs the cipher with
 * whatever key is stored at that moment. A null key makes SecretKeySpec throw
 * IllegalArgumentException, so decrypt needs a key set first.
 */
package app.ads;

import android.app.Activity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    /**
     * Shared by every caller, and read afresh on each decrypt call.
     */
    public static byte[] key;
    private static final String ALGORITHM = "AES";
    public static String keyName = "";

    public static byte[] decrypt(byte[] src) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec skeySpec = new SecretKeySpec(key, ALGORITHM);
        // Plain "AES" leaves the cipher mode and padding to the provider's default.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(src);
    }

    public static String decryptWithKey(Activity activity, String content) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        keyName = "SplashActi.class";
        // Sixteen single-byte characters give a 16-byte key, which selects AES-128.
        key = "SplashActi.class".getBytes();

        return new String(decrypt(hexToBytes(content)));
    }

    public static byte[] hexToBytes(String str) {
        // Each byte takes two hex digits, so an odd-length string drops its last character. For
        // example, "0aff" gives {10, -1}, because 0xff is 255 and byteValue wraps it to -1.
        // Non-hex text throws NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer
                    .valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }
}
