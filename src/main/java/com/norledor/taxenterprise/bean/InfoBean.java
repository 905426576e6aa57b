/*
 * Carries a reply split into a return code, a return message and a content object of twelve String
 * fields. Each getter returns its field as stored and each setter overwrites it, with no trimming,
 * validation or conversion, so values come back exactly as they were put in. A new instance has
 * every field null, and the nested content stays null until setContent supplies one.
 */
package com.norledor.taxenterprise.bean;

public class InfoBean extends BaseBean {

    /**
     * Only a reference to the content object is kept, so changes made through that object after
     * setContent also show through getContent.
     */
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
     * Static nested, so it can be created on its own without an outer InfoBean; all twelve fields
     * are String, so any numeric handling is up to the caller.
     */
    public static class ContentBean {
        private String qx;
        private String qxmc;
        private String sfzjhm;
        private String shen;
        private String shenmc;
        private String shi;
        private String shimc;
        /**
         * Spelled userid here, while LoginBean's content uses userId; code copying between the two
         * beans has to map the names itself, and likewise xhfKhh against xhfkhh.
         */
        private String userid;
        private String xhfDz;
        private String xhfKhh;
        private String xhfYhzh;
        private String xm;

        public String getQx() {
            return qx;
        }

        public String getQxmc() {
            return qxmc;
        }

        public String getSfzjhm() {
            return sfzjhm;
        }

        public String getShen() {
            return shen;
        }

        public String getShenmc() {
            return shenmc;
        }

        public String getShi() {
            return shi;
        }

        public String getShimc() {
            return shimc;
        }

        public String getUserid() {
            return userid;
        }

        public String getXhfDz() {
            return xhfDz;
        }

        public String getXhfKhh() {
            return xhfKhh;
        }

        public String getXhfYhzh() {
            return xhfYhzh;
        }

        public String getXm() {
            return xm;
        }

        /**
         * Setters never cross-check fields; setting one leaves every other field unchanged, so
         * keeping related values in step is the caller's job.
         */
        public void setQx(String qx) {
            this.qx = qx;
        }

        public void setQxmc(String qxmc) {
            this.qxmc = qxmc;
        }

        public void setSfzjhm(String sfzjhm) {
            this.sfzjhm = sfzjhm;
        }

        public void setShen(String shen) {
            this.shen = shen;
        }

        public void setShenmc(String shenmc) {
            this.shenmc = shenmc;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setShimc(String shimc) {
            this.shimc = shimc;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setXhfDz(String xhfDz) {
            this.xhfDz = xhfDz;
        }

        public void setXhfKhh(String xhfKhh) {
            this.xhfKhh = xhfKhh;
        }

        public void setXhfYhzh(String xhfYhzh) {
            this.xhfYhzh = xhfYhzh;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
