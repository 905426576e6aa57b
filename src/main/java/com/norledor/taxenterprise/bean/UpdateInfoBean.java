/*
 * Wraps a response made of returnCode, returnMessage and a ContentBean with twelve String fields.
 * Each accessor reads or writes one field with no checks, so every value starts as null and stays
 * exactly as given. getContent returns null until setContent is called, so a chained call such as
 * getContent().getXm() needs a guard.
 */
package com.norledor.taxenterprise.bean;

public class UpdateInfoBean extends BaseBean{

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
     * Several fields pair up by name (qx with qxmc, shen with shenmc, shi with shimc), but the
     * class stores each one independently. Setting one does not update its partner, so a caller
     * that changes qx should also set qxmc in the same step if the two must agree.
     */
    public static class ContentBean {

        private String qx;
        private String qxmc;
        private String shen;
        private String shenmc;
        private String shi;
        private String shimc;
        private String sfzjhm;
        private String xhfDz;
        private String xhfKhh;
        private String xhfYhzh;
        private String xm;
        /**
         * Although userid is declared last, its accessors sit between getShimc and getXhfDz,
         * because the getters and setters here are ordered alphabetically rather than by field
         * order.
         */
        private String userid;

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
