package com.norledor.taxenterprise.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BaseBean {

    /**
     * 将json字符串转换为类bean
     * @param json json字符串
     * @param <T> 当前类
     * @return 当前类Bean
     */
    public <T extends BaseBean> T toBean(String json) {
        // getClass() picks the target class, so the receiver's runtime type decides the result.
        // The cast to T is unchecked.
        return (T) JSON.parseObject(json, getClass());
    }

    /**
     * 将json字符串转换为类bean的list集合
     * @param json json字符串
     * @param <T> 当前类
     * @return 当前类List<T>
     */
    public <T extends BaseBean> List<T> toList(String json) {
        return (List<T>) JSON.parseArray(json, getClass());
    }
}
