package com.u1city.androidframe.common.text.security;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the maker's symmetric cipher utility: AES (ECB, PKCS5 padding) with a 128-bit
 * key taken from the MD5 digest of the key text. Mode {@link #ENCRYPT} turns plain text into
 * Base64 cipher text; mode {@link #DECRYPT} turns such Base64 text back into plain text.
 */
public class EncryptUtils {

    public static final int ENCRYPT = 0;
    public static final int DECRYPT = 1;

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    protected EncryptUtils() {
    }

    /**
     * Encrypts (mode 0) or decrypts (mode 1) the text with the key. Text that cannot be
     * processed, such as cipher text made with another key, gives an empty string.
     */
    public static String encrypt(String key, String text, int mode) {
        if (text == null) {
            return "";
        }
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5")
                    .digest((key == null ? "" : key).getBytes(UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
            if (mode == DECRYPT) {
                cipher.init(Cipher.DECRYPT_MODE, spec);
                byte[] plain = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
                return new String(plain, UTF_8);
            }
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
