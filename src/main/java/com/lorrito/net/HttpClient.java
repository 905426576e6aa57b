/*
 * Sends form-encoded POST requests through one shared OkHttp client and delivers each result to a
 * callback on the main thread. init must run first: it stores the context used for network checks
 * and, once per process, builds the client with fixed timeouts, the SSL setup from SslUtils and a
 * disk cache. requestWithCache builds the request from a NullSafeRequestInfo and, when a network
 * is available, picks a cache policy from cacheTime. enqueue then hands the request to OkHttp and
 * keeps the Call in the callback's list until its result is delivered. HTTP status codes below 400
 * go to onSuccess and the rest to onFailure.
 */
package com.lorrito.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;

import com.lorrito.net.ssl.SslUtils;
import com.lorrito.net.util.NetworkUtils;

/**
 * 网络请求客户端 OKHttp3实现
 */
public class HttpClient {
    /**
     * The single instance is created eagerly, while the OkHttp client it relies on is only built
     * by init.
     */
    private static HttpClient instance = new HttpClient();
    private static Context appContext;
    private static OkHttpClient okHttpClient;
    private static long lastRequestTime = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper()); // main线程的
    /**
     * Stays null in this class, so createSslConfig falls back to the platform's default trust
     * manager.
     */
    private static InputStream[] certificates = null;
    
    
    private HttpClient() {
    }
    
    /**
     * 初始化 OkHttp 客户端（只创建一次），返回单例
     * @param context 用于获取缓存目录和网络状态
     * @return 单例
     */
    public static HttpClient init(Context context) {
        // Overwritten on every call, so the latest context is the one used for network checks;
        // init must run before the first request, since requestWithCache reads this field and the
        // client.
        appContext = context;
        // Double-checked locking: the outer test skips the lock once a client exists, and the
        // inner one stops two threads that both saw null from building two clients.
        if (okHttpClient == null) {
            synchronized (HttpClient.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    SslUtils.SslResult sslResult = SslUtils.createSslConfig(certificates, null, null);
                    // Connect timeout is 15 s and read timeout 20 s; the response cache lives in
                    // the okhttp_cache folder of the app cache directory and is capped at
                    // 5*1024*1024 = 5,242,880 bytes.
                    okHttpClient = builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                            .readTimeout(20000L, TimeUnit.MILLISECONDS).hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    }).sslSocketFactory(sslResult.socketFactory, sslResult.trustManager)
                            .cache(new Cache(new File(context.getCacheDir(), "okhttp_cache"), 5*1024*1024))
                            .build();
                }
            }
        }
        return instance;
    }
    
    /**
     * 网络请求回调接口
     */
    public interface HttpCallback {
        /**
         * Receives the caller's requestCode and the full response body as a string; called on the
         * main thread.
         */
        void onSuccess(int requestCode, String jsonBody);
        
        /**
         * Called on the main thread for I/O errors and for HTTP status 400 or above, the latter
         * wrapped in an Exception carrying the code.
         */
        void onFailure(int requestCode, Throwable e);
        
        /**
         * Must return a mutable list; enqueue adds each Call before it starts and removes it on
         * the main thread just before onSuccess or onFailure, so the list holds the calls still in
         * flight.
         */
        List<Call> getCalls();
    }
    
    /**
     * 封装请求的方法
     * @param request 请求
     * @param code 请求标识
     * @param callback 回调
     * @param requestUrl 请求的地址
     * @param requestParam 请求的参数
     * @param client okhttp client
     * @return 已加入队列的Call
     */
    private Call enqueue(Request request, // request
                               final int code, // code 用来标示唯一
                               final HttpCallback callback, // callback 回调
                               String requestUrl, // 请求的地址
                               NullSafeRequestInfo requestParam, // 请求的参数
                               OkHttpClient client // okhttp client
    ) {
        final Call call = client.newCall(request);
        callback.getCalls().add(call);
        // 异步执行请求，结果切回主线程回调
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException exception) {
                if (null != callback) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getCalls().remove(call);
                            callback.onFailure(code, exception);
                        }
                    });
                }
            }
    
            @Override
            public void onResponse(Call responseCall, final Response response) throws IOException {
                ResponseBody body = response.body();
                if (null != body) {
                    if (null != callback) {
                        // The body is read on the worker thread before posting. string() reads the
                        // whole body once and closes it; a read that fails goes to onFailure.
                        final String responseStr;
                        try {
                            responseStr = body.string();
                        } catch (IOException e) {
                            // Reuses the failure path above so the call is removed from the list
                            // and onFailure receives the read error.
                            onFailure(responseCall, e);
                            return;
                        }
                        if (null != responseStr) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.getCalls().remove(call);
                                    // The status is checked only after the body is read, so error
                                    // responses also consume their body; for example a 404 becomes
                                    // onFailure with an Exception whose message ends in 404.
                                    if (response.code() < 400) {
                                        callback.onSuccess(code, responseStr);
                                    } else {
                                        callback.onFailure(code, new Exception("网络请求错误码:" + response.code()));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        return call;
    }
    
    /**
     * 建造请求
     * @param requestUrl
     * @param requestParam
     * @return
     */
    private Request.Builder buildRequest(String requestUrl, NullSafeRequestInfo requestParam) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = requestBuilder.url(requestUrl);
        FormBody.Builder builder = new FormBody.Builder();
        // With a null requestParam, the request carries only the URL and an empty FormBody.
        if (requestParam != null) {
            Map<String, String> requestMap = requestParam.getParams();
            if (requestMap != null && !requestMap.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = requestMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // TextUtils.isEmpty is true for both null and "", so a missing value is sent
                    // as an empty field and the following check only filters out null keys.
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
    
                    if (key != null && value != null) {
                        builder.add(key, value);
                    }
                }
            }
    
            Map<String, String> headerMap = requestParam.getHeaders();
            if (headerMap != null && !headerMap.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = headerMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.e("====", entry.getKey());
                    // Headers follow the same rule: null or empty values become "" and null keys
                    // are dropped.
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    
                    if (key != null && value != null) {
                        requestBuilder.addHeader(key, value);
                    }
                }
            }
        }
        
        FormBody formBody = builder.build();
        // Every request is a POST, even with no parameters, because the form body is always
        // attached.
        requestBuilder.post(formBody);
        return requestBuilder;
    }
    
    /**
     * 发送请求，cacheTime 为 0
     * @return 已加入队列的Call
     * @param requestUrl 请求地址
     * @param requestParam 请求参数
     * @param code 请求标识
     * @param callback 回调
     */
    public Call request(String requestUrl,
                               NullSafeRequestInfo requestParam,
                               int code,
                               HttpCallback callback) {
        // cacheTime 0 selects CacheControl.FORCE_NETWORK when the network is available.
        return requestWithCache(requestUrl, requestParam, code, callback, 0);
    }
    
    /**
     * 发送请求
     * 有网络时：cacheTime 大于0 按秒设置缓存时长，小于0 使用缓存控制 FORCE_CACHE，等于0 使用缓存控制 FORCE_NETWORK
     */
    public Call requestWithCache(String requestUrl,
                                        NullSafeRequestInfo requestParam,
                                        int code,
                                        HttpCallback callback,
                                        int cacheTime) {
        Request.Builder requestBuilder = buildRequest(requestUrl, requestParam);
        // Without a network none of the three branches below runs, and the request keeps its
        // default cache behaviour.
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            // For example, cacheTime 60 accepts a cached response up to 60 seconds old.
            if (cacheTime > 0) {
                requestBuilder.cacheControl(new CacheControl.Builder()
                        .maxAge(cacheTime, TimeUnit.SECONDS)
                        .build());
            }
            
            if (cacheTime < 0) {
                // A negative cacheTime demands a cached response; OkHttp answers with a 504 when
                // none is stored, and that status reaches onFailure.
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                requestParam = null;
            }
            
            if(cacheTime == 0){
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
        
        Request request = requestBuilder.build();
        return enqueue(request, code, callback, requestUrl, requestParam, okHttpClient);
    }
}
