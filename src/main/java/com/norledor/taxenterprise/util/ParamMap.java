package com.norledor.taxenterprise.util;

import com.lorrito.net.RequestInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * put returns this for chaining, and a repeated key overwrites the earlier value. Nothing in this
 * class writes to the headers map.
 */
public class ParamMap implements RequestInfo {
    private final Map<String, String> m = new HashMap<>();
    private final Map<String, String> map = new HashMap<>();

    public ParamMap put(String key, String value) {
        m.put(key, value);
        return this;
    }

    @Override
    public Map<String, String> getParams() {
        return m;
    }

    @Override
    public Map<String, String> getHeaders() {
        return map;
    }
}
