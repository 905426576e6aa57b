/*
 * Base for request classes: keeps the callback that receives responses and builds the shared HTTP
 * client from the app context, so subclasses only assemble parameters and call mHttpClient.
 */
package com.norledor.taxenterprise.request;

import com.norledor.taxenterprise.util.ContextUtils;
import com.lorrito.net.HttpClient;

public class BaseRequest {
    protected HttpClient mHttpClient;

    protected HttpClient.HttpCallback mBaseNet;

    public BaseRequest(HttpClient.HttpCallback baseNet) {

        this.mBaseNet = baseNet;
        mHttpClient = HttpClient.init(ContextUtils.getContext());
    }
}
