/*
 * Plain holder for the four string fields of an outgoing request; RegisterRequest fills it,
 * putting the encrypted, Base64-encoded payload into content, and Gson serializes the whole bean
 * into the JSON that is sent.
 */
package com.norledor.taxenterprise.request;

public class EncryptBean {

    private String sssf;
    private String userId;
    private String content;
    private String ywlx;


    public String getContent() {
        return content;
    }

    public String getSssf() {
        return sssf;
    }

    public String getUserId() {
        return userId;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSssf(String sssf) {
        this.sssf = sssf;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }
}
