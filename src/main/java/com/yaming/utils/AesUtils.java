/*
 * Turns a string into lowercase hex of its AES cipher text, using the fixed mode and key below.
 * Any cipher failure, or a null input, surfaces as IllegalStateException.
 */
package com.yaming.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the password before it is sent: AES with the key the hospital server shares, as hex.
 */
public final class AesUtils {

    private static final String MODE = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "yongkangrenyi-16".getBytes(StandardCharsets.UTF_8);

    private AesUtils() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // Padding fills whole 16-byte blocks: 8 ASCII characters give 16 bytes, or 32 hex
            // digits, and 16 characters give 32 bytes.
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sealed) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
