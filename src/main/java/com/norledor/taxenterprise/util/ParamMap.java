/*
 * Collects request parameters and headers for the network layer through the RequestInfo interface.
 */
package com.norledor.taxenterprise.util;

import com.lorrito.net.RequestInfo;

import java.util.HashMap;
import java.util.Map;

public class ParamMap implements RequestInfo {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Returns this so calls chain; a repeated key replaces the earlier value.
     */
    public ParamMap put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
