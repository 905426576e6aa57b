/*
 * Holds a reply with a return code, a return message and a content object of three String fields,
 * kkje, se and yjje; accessors only store and return them.
 */
package com.norledor.taxenterprise.bean;

public class InitPayBean extends BaseBean {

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

    /**
     * All three values are String rather than numeric, so a caller doing sums must parse each one
     * and handle null, which every field holds until set.
     */
    public static class ContentBean {
        private String kkje;
        private String se;
        private String yjje;

        public String getKkje() {
            return kkje;
        }

        public String getSe() {
            return se;
        }

        public String getYjje() {
            return yjje;
        }

        public void setKkje(String kkje) {
            this.kkje = kkje;
        }

        public void setSe(String se) {
            this.se = se;
        }

        public void setYjje(String yjje) {
            this.yjje = yjje;
        }
    }
}
