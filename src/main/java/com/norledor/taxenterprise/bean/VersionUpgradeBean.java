/*
 * Wraps a response made of returnCode, returnMessage and a ContentBean that holds one String,
 * sjdz. Both levels are plain get/set pairs, and sjdz can only be reached after setContent has
 * supplied a non-null ContentBean.
 */
package com.norledor.taxenterprise.bean;

public class VersionUpgradeBean extends BaseBean {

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

        /**
         * Stored exactly as set, with no format check, and null until setSjdz runs.
         */
        private String sjdz;

        public String getSjdz() {
            return sjdz;
        }

        public void setSjdz(String sjdz) {
            this.sjdz = sjdz;
        }
    }
}
