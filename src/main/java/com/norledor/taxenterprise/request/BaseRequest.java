package com.norledor.taxenterprise.request;

import com.norledor.taxenterprise.util.ContextUtils;
import com.lorrito.net.HttpEngine;

public class BaseRequest {
    protected HttpEngine mOkHttpEngine;

    protected HttpEngine.HttpCallback mBaseNet;

    public BaseRequest(HttpEngine.HttpCallback baseNet) {

        this.mBaseNet = baseNet;
        mOkHttpEngine = HttpEngine.init(ContextUtils.getContext());
    }
}
