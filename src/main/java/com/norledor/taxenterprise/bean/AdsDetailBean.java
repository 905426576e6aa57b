/*
 * Holds a parsed response whose content is a JSON array of records, each with thirteen string
 * fields, read together with returnCode and returnMessage. fastjson fills it through the setters
 * when toBean is called on an instance, and toBean uses the runtime class to pick the target type.
 * Every field is a String, so numeric or flag values arrive as text and callers compare or convert
 * them themselves.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class AdsDetailBean extends BaseBean {

    private String returnCode;
    private String returnMessage;
    /**
     * This is a list, not an object, so the JSON content must be an array. A missing content key
     * leaves this null rather than an empty list, so check for null before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * Compared with AdsListBean.ContentBean.DzListBean, this record adds qxmc, shenmc, shimc and
     * userid. The other nine fields have the same names, so the same JSON keys fill both beans.
     */
    public static class ContentBean {

        /**
         * Kept as a String rather than a boolean, so callers test it by comparing text, and a
         * missing key gives null, not false.
         */
        private String isdefault;
        private String jtdz;
        private String qx;
        private String qxmc;
        private String shdw;
        private String shen;
        private String shenmc;
        private String shi;
        private String shimc;
        private String shr;
        private String sjhm;
        private String userid;
        private String uuidxh;

        public String getIsdefault() {
            return isdefault;
        }

        public String getJtdz() {
            return jtdz;
        }

        public String getQx() {
            return qx;
        }

        public String getQxmc() {
            return qxmc;
        }

        public String getShdw() {
            return shdw;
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

        public String getShr() {
            return shr;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getUserid() {
            return userid;
        }

        public String getUuidxh() {
            return uuidxh;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public void setJtdz(String jtdz) {
            this.jtdz = jtdz;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public void setQxmc(String qxmc) {
            this.qxmc = qxmc;
        }

        public void setShdw(String shdw) {
            this.shdw = shdw;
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

        public void setShr(String shr) {
            this.shr = shr;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUuidxh(String uuidxh) {
            this.uuidxh = uuidxh;
        }
    }
}
