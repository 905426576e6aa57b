/*
 * Encrypts a string's UTF-8 bytes into raw cipher bytes, and decrypts bytes back, through one
 * helper that builds a new cipher from the key on every call.
 */
package com.norledor.taxenterprise.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 over the bytes of the 16-character key string, ECB mode with PKCS5 padding.
 */
public class AesUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(String content, String key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, content.getBytes("UTF-8"), key);
    }

    public static byte[] decrypt(byte[] content, String key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, content, key);
    }

    private static byte[] doFinal(int mode, byte[] content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's bytes are used as they are, so a key whose UTF-8 form is not 16, 24 or 32
        // bytes makes init throw.
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return cipher.doFinal(content);
    }
}
