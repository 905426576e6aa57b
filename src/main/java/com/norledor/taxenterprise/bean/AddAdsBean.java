/*
 * Holds a parsed response with returnCode, returnMessage and a content object that carries only
 * uuidxh. The inherited toBean fills it from JSON through the setters. A missing content object
 * leaves getContent() null, so callers must check it before reading uuidxh.
 */
package com.norledor.taxenterprise.bean;

public class AddAdsBean extends BaseBean {

    private ContentBean content;
    private String returnCode;
    private String returnMessage;

    public ContentBean getContent() {
        return content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public static class ContentBean {

        private String uuidxh;

        public String getUuidxh() {
            return uuidxh;
        }

        public void setUuidxh(String uuidxh) {
            this.uuidxh = uuidxh;
        }
    }
}
