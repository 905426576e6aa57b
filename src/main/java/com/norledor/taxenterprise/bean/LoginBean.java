/*
 * Holds a reply with a return code, a return message and a content object of thirteen String
 * fields, among them aesKey and tokenId. Every accessor stores or returns a field as is, with no
 * checks. The one unusual spot is that sfysmrz has two getters, getSfysmrz and isSfysmrz, which
 * return the same field.
 */
package com.norledor.taxenterprise.bean;

public class LoginBean extends BaseBean {

    private String returnCode;
    private String returnMessage;
    /**
     * Declared after returnCode and returnMessage, unlike the other beans here; field order has no
     * effect on behaviour.
     */
    private ContentBean content;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * aesKey and tokenId are plain String fields with no special handling in this class;
         * whatever is set is returned unchanged.
         */
        private String aesKey;
        private String shen;
        private String shenXzqh;
        private String shi;
        private String qx;
        private String sfzjhm;
        private String userId;
        private String xfhyhzh;
        private String xhfkhh;
        private String sjhm;
        /**
         * A String, not a boolean, so checks on it compare text; unset it is null rather than
         * false.
         */
        private String sfysmrz;
        private String tokenId;
        private String xm;

        public String getAesKey() {
            return aesKey;
        }

        public String getShen() {
            return shen;
        }

        public String getShenXzqh() {
            return shenXzqh;
        }

        public String getShi() {
            return shi;
        }

        public String getQx() {
            return qx;
        }

        public String getSfzjhm() {
            return sfzjhm;
        }

        public String getUserId() {
            return userId;
        }

        public String getXfhyhzh() {
            return xfhyhzh;
        }

        public String getXhfkhh() {
            return xhfkhh;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getSfysmrz() {
            return sfysmrz;
        }

        /**
         * Returns the same field as getSfysmrz; despite the is prefix the result is a String, so
         * it may be null or any text, not only true or false.
         */
        public String isSfysmrz() {
            return sfysmrz;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getXm() {
            return xm;
        }

        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }

        public void setShen(String shen) {
            this.shen = shen;
        }

        public void setShenXzqh(String shenXzqh) {
            this.shenXzqh = shenXzqh;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public void setSfzjhm(String sfzjhm) {
            this.sfzjhm = sfzjhm;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setXfhyhzh(String xfhyhzh) {
            this.xfhyhzh = xfhyhzh;
        }

        public void setXhfkhh(String xhfkhh) {
            this.xhfkhh = xhfkhh;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSfysmrz(String sfysmrz) {
            this.sfysmrz = sfysmrz;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
