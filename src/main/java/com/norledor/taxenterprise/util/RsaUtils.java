/*
 * Turns a public-key string into an RSA PublicKey and uses it to decrypt RSA/ECB/PKCS1Padding
 * data, as SecretUtils does for its key material. getPublicKey hands the bytes from
 * Base64Util.decode to an X509EncodedKeySpec, so they must form an X.509 SubjectPublicKeyInfo
 * encoding or InvalidKeySpecException is thrown.
 */
package com.norledor.taxenterprise.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {

    private static String algorithm = "RSA";// 加密算法RSA
    private static String transformation = "RSA/ECB/PKCS1Padding";
    private static int keySize = 1024;// 非对称密钥的长度

    /**
     * content must be one RSA block no longer than the modulus, 128 bytes for a 1024-bit key, and
     * padding that does not check out throws BadPaddingException. The plain bytes become a String
     * in the platform default charset.
     */
    public static String decryptWithPublicKey(byte[] content, String publicKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey pubKey = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        byte plainText[] = cipher.doFinal(content);
        return new String(plainText);
    }

    public static PublicKey getPublicKey(String publicKeyStr)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        byte[] buffer = Base64Util.decode(publicKeyStr);
        KeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);
    }
}
