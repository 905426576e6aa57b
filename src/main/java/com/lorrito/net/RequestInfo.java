package com.lorrito.net;

import java.util.Map;

/**
 * 请求信息接口
 * 定义请求参数的方法
 */
public interface RequestInfo {
    
    /**
     * key-value param to add to params
     */
    Map<String, String> getParams();
    
    /**
     * key-value param to add to headers 
     */
    Map<String, String> getHeaders();
}
