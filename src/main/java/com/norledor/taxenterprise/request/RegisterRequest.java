/*
 * Builds and sends one request by copying the plain fields of a RequestBean into an EncryptBean.
 * It turns the bean's content into JSON, encrypts that with AES under a key from SecretUtils,
 * Base64-encodes the result, and stores it as the bean's content. The whole bean is then posted as
 * JSON under the sendMsg parameter. The response goes to the callback given at construction,
 * tagged with nettag.
 */
package com.norledor.taxenterprise.request;

import com.google.gson.Gson;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.util.AesUtil;
import com.norledor.taxenterprise.util.Base64Util;
import com.norledor.taxenterprise.util.ParamMap;
import com.norledor.taxenterprise.util.SecretUtils;
import com.lorrito.net.HttpClient;
import com.lorrito.net.NullSafeRequestInfo;

public class RegisterRequest extends BaseRequest {
    public RegisterRequest(HttpClient.HttpCallback baseNet) {
        super(baseNet);
    }

    public void getRequest(int nettag, RequestBean requestBean) {
        Gson gson = new Gson();
        EncryptBean requestEntity = new EncryptBean();
        requestEntity.setSssf(requestBean.getSssf());
        requestEntity.setUserId(requestBean.getUserId());
        requestEntity.setYwlx(requestBean.getYwlx());

        //内容加密
        String cipherText = null;
        try {
            String registerKey = SecretUtils.getEncryptedLoginKey();
            // Content is serialized to JSON before encryption, so any object shape can be carried,
            // and the AES output passes through Base64 so it can sit in a JSON string field.
            cipherText = Base64Util.encode(AesUtil.encrypt(gson.toJson(requestBean.getContent()), registerKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestEntity.setContent(cipherText);

        String jsonRequestEntity = gson.toJson(requestEntity);
        ParamMap paramMap = new ParamMap().put("sendMsg", jsonRequestEntity);
        // The endpoint comes from the gateway.url system property and falls back to the built-in
        // address when that property is unset; nettag lets the shared callback tell this response
        // apart from others.
        mHttpClient.request(System.getProperty("gateway.url", "http://gateway.example:9009/app/entrance/do"), new NullSafeRequestInfo(paramMap), nettag, mBaseNet);
    }

}
