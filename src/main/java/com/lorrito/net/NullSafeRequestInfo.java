/*
 * Copies a RequestInfo's parameters and headers into private maps at construction and hands out
 * fresh copies in which null or empty values become "" and null keys are dropped.
 */
package com.lorrito.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 类描述：空安全的请求信息
 */
public class NullSafeRequestInfo implements RequestInfo {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    
    /**
     * info and both maps it returns must be non-null, as putAll on a null map throws; later
     * changes to those maps are not seen here.
     */
    public NullSafeRequestInfo(RequestInfo info) {
        headers.putAll(info.getHeaders());
        params.putAll(info.getParams());
    }
    
    /**
     * Returns a new HashMap each call, so callers may change the result without affecting the
     * stored maps; null or empty input gives an empty map.
     */
    private HashMap<String, String> copyNonNull(Map<String, String> map) {
        HashMap<String,String> requestMap = new HashMap<>();
        if (map != null && !map.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                
                if (key != null && value != null) {
                    requestMap.put(key, value);
                }
            }
        }
        return requestMap;
    }
    
    // 这定义的是request 参数，不是 header
    @Override
    public Map<String, String> getParams() {
        return copyNonNull(this.params);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        return copyNonNull(this.headers);
    }
}
