/*
 * Produces a key string by decrypting stored ciphertext with the embedded public key through
 * RsaUtils. The is_login preference chooses the ciphertext: its default 0 selects a fixed string
 * in the code, and any other value selects the aesKey of the LoginBean.ContentBean JSON saved
 * under login_content.
 */
package com.norledor.taxenterprise.util;

import com.norledor.taxenterprise.bean.LoginBean;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SecretUtils {

    private static final String TEST_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrUm3lMxFtFayId1IEJ4dhJwzW/9GNKb5yPOhgqfMP7ZaHR0CTWOZ6+IxQoLEOzAPKf+J1nqGQP8eKs2mgKVHwEZZFOZ+4iM7WQOW/G4IIYlaWbn32jnnOSQrmNJtfPPdZZW8vykMKbhT9tr9CwrAH0MEr9Xz0S6+F5zmmWtWCvQIDAQAB";


    public static String getEncryptedLoginKey() throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String isLogin = PreferenceUtils.getString("is_login", "0");
        // Any value other than 0 takes the else branch, so login_content must hold saved content
        // with an aesKey whenever is_login is not 0.
        if (isLogin.equals("0")) {
            String encrypt = "MDcpVv1PYj9yckleSDhxAeKH+34mpPRW6vv4uoZz+M4xZayjUj73nRylciOjkk7/HmP30De11BqbnGfEK1DZiR04KFSNod3ryn4qLiDvQ2jNfH8N9Kn4oFSMv2xVRdPKHm3EWs5RQ+YewzjaW0EvYFkqJg802owqzyTywPsbyZk=";
            return RsaUtils.decryptWithPublicKey(Base64Util.decode(encrypt), TEST_PUBLIC_KEY);
        } else {
            // Parsed with fastjson on every call and never cached, so a newly saved login_content
            // takes effect at once.
            LoginBean.ContentBean contentBean = com.alibaba.fastjson.JSON.parseObject(PreferenceUtils.getString("login_content", ""), LoginBean.ContentBean.class);
            return RsaUtils.decryptWithPublicKey(Base64Util.decode(contentBean.getAesKey()), TEST_PUBLIC_KEY);
        }
    }
}
