/*
 * Builds the SSLSocketFactory and X509TrustManager pair that an OkHttp client needs.
 * createSslConfig loads optional extra certificates into trust managers and an optional BKS key
 * store into key managers. It then initialises a TLS context with one trust manager. When extra
 * certificates were loaded, that is a FallbackTrustManager that tries the platform check before
 * the extra certificates; otherwise it is the platform's default X509TrustManager. Errors while
 * loading certificates or keys are printed and treated as if nothing was given.
 */
package com.lorrito.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 类描述：SSL 配置工具
 */
public class SslUtils {
    /**
     * Holds the factory and the exact trust manager used to build it, so both can be passed
     * together to OkHttp's sslSocketFactory.
     */
    public static class SslResult {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }
    
    /**
     * 创建 SSL 配置
     * @param certificates 自定义证书
     * @param bksFile 客户端 BKS 证书
     * @param password BKS 密码
     * @return
     */
    public static SslResult createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        SslResult sslResult = new SslResult();
        try {
            // 负责证书验证相关的
            TrustManager[] trustManagers = SslUtils.loadTrustManagers(certificates);
            // 负责证书选择相关配置的
            KeyManager[] keyManagers = SslUtils.loadKeyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager;
            // trustManagers is null when no certificates were given or loading them failed.
            if (trustManagers != null) { // 不为null 的情况下
                trustManager = new FallbackTrustManager(SslUtils.findX509TrustManager(trustManagers));
            } else {
                // 没有自定义证书时使用系统默认的证书校验
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                trustManager = SslUtils.findX509TrustManager(factory.getTrustManagers());
            }
            // Null key managers or a null random source let the installed security providers
            // supply their defaults.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslResult.socketFactory = sslContext.getSocketFactory();
            sslResult.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            // These algorithm and key store failures become unchecked AssertionErrors, so
            // HttpClient.init sees them as errors rather than checked exceptions.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        
        return sslResult;
    }
    
    private static KeyManager[] loadKeyManagers(InputStream bksFile, String password) {
        KeyManager[] keyManagers = null;
        // Key managers are only loaded when both the BKS stream and its password are given; the
        // same password unlocks the store and its keys.
        if (bksFile != null && password != null) {
            try {
                KeyStore ks = KeyStore.getInstance("BKS");
                ks.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyManagers;
    }
    
    /**
     * 把每个证书依次加入 KeyStore，再生成 TrustManager
     * @param certificates
     * @return
     */
    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        TrustManager[] trustManagers = null;
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty key store to receive the certificates.
                ks.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are the running index, so three streams become entries "0", "1" and
                    // "2"; each stream is closed once parsed, and close errors are ignored.
                    ks.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(certificate));
                    try {
                        if (certificate != null) {
                            certificate.close();
                        }
                    } catch (IOException e) {
                    }
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                trustManagers = tmf.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any failure discards all certificates and returns null, which sends
                // createSslConfig to the platform default.
                e.printStackTrace();
            }
        }
        return trustManagers;
    }
    
    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        X509TrustManager trustManager = null;
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        return trustManager;
    }
    
    /**
     * Accepts a server chain when either the platform's trust store or the extra certificates
     * validate it.
     */
    private static class FallbackTrustManager implements X509TrustManager {
        private X509TrustManager systemTrustManager;
        private X509TrustManager customTrustManager;
        
        public FallbackTrustManager(X509TrustManager customTrustManager) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            this.systemTrustManager = SslUtils.findX509TrustManager(factory.getTrustManagers());
            this.customTrustManager = customTrustManager;
        }
        
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            //ignore
        }
        
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // The platform check runs first; only its CertificateException falls through to
                // the custom manager, whose own exception then fails the handshake.
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                customTrustManager.checkServerTrusted(chain, authType);
            }
        }
        
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
