package com.u1city.androidframe.common.util.crypto;

import com.u1city.androidframe.common.text.security.EncryptUtils;

/**
 * Stand-in for the maker's cipher utility under its other name: the same AES utility as
 * {@link EncryptUtils}, whose static members it shares (mode 0 encrypts, 1 decrypts).
 */
public class CryptoUtils extends EncryptUtils {
}
