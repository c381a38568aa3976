package com.u1city.androidframe.common.text.security;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's hash utility: the SHA-1 digest of the UTF-8 text as lower-case hex,
 * used for the pay password before it is encrypted.
 */
public class HashUtils {

    protected HashUtils() {
    }

    public static String hash(String text) {
        return digestHex("SHA-1", text == null ? "" : text);
    }

    private static String digestHex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm)
                    .digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
