/*
 * Holds the reply for one record: a return code and message around content with twenty-five scalar
 * fields and a list of DetailsBean items. Two of the scalars, bhsxse and sezj, are doubles; the
 * rest are strings. Fields and accessors are not grouped, since dkrlx, ybtse and details sit among
 * other members, yet all of them behave like plain stored values.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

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
        private String dtwdDm;
        private String sjhjxx;
        private String dksquuid;
        /**
         * xsfNsrsbh and gmfNsrsbh, like the other xsf- and gmf- fields, are set one by one;
         * nothing here keeps them consistent with each other.
         */
        private String xsfNsrsbh;
        /**
         * Primitive double, so an unset value reads 0.0 and cannot be told from a real zero,
         * whereas the String fields read null when unset.
         */
        private double bhsxse;
        private String xsfkhyh;
        private String zspm;
        /**
         * yjje is a String, as sjhjxx, ybtdsse and ybtse are, while bhsxse and sezj are numeric.
         * Parse it before any arithmetic, and expect null when unset.
         */
        private String yjje;
        private String xsfdz;
        private String ybtdsse;
        private String bz;
        private String gmfMc;
        /**
         * Same default as bhsxse; as a double, sums carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing or comparing.
         */
        private double sezj;
        private String gmfyhzh;
        private String jmsbz;
        private String gmfkhyh;
        private String xsfdh;
        private String gmfdh;
        private String gmfdz;
        private String xsfMc;
        private String gmfNsrsbh;
        private String xsfyhzh;
        /**
         * sfyddk, jmsbz and dkrlx are Strings, so any test on them compares text and must allow
         * for null.
         */
        private String sfyddk;
        private String dkrlx;
        private String ybtse;

        /**
         * These dkrlx and ybtse accessors come before the accessors of the remaining fields; where
         * they sit changes nothing at runtime.
         */
        public String getDkrlx() {
            return dkrlx;
        }

        public void setDkrlx(String dkrlx) {
            this.dkrlx = dkrlx;
        }

        public String getYbtse() {
            return ybtse;
        }

        public void setYbtse(String ybtse) {
            this.ybtse = ybtse;
        }

        /**
         * Declared after several methods but has no initialiser, so it starts null like the other
         * object fields.
         */
        private List<DetailsBean> details;

        public String getDtwdDm() {
            return dtwdDm;
        }

        public String getSjhjxx() {
            return sjhjxx;
        }

        public String getDksquuid() {
            return dksquuid;
        }

        public String getXsfNsrsbh() {
            return xsfNsrsbh;
        }

        public double getBhsxse() {
            return bhsxse;
        }

        public String getXsfkhyh() {
            return xsfkhyh;
        }


        public String getZspm() {
            return zspm;
        }

        public String getYjje() {
            return yjje;
        }

        public String getXsfdz() {
            return xsfdz;
        }

        public String getYbtdsse() {
            return ybtdsse;
        }

        public String getBz() {
            return bz;
        }

        public String getGmfMc() {
            return gmfMc;
        }

        public double getSezj() {
            return sezj;
        }

        public String getGmfyhzh() {
            return gmfyhzh;
        }

        public String getJmsbz() {
            return jmsbz;
        }

        public String getGmfkhyh() {
            return gmfkhyh;
        }

        public String getXsfdh() {
            return xsfdh;
        }

        public String getGmfdh() {
            return gmfdh;
        }

        public String getGmfdz() {
            return gmfdz;
        }

        public String getXsfMc() {
            return xsfMc;
        }


        /**
         * Returns the stored list itself, so a caller that modifies it also changes this bean's
         * details.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getGmfNsrsbh() {
            return gmfNsrsbh;
        }

        public void setGmfNsrsbh(String gmfNsrsbh) {
            this.gmfNsrsbh = gmfNsrsbh;
        }


        public String getSfyddk() {
            return sfyddk;
        }

        public void setDtwdDm(String dtwdDm) {
            this.dtwdDm = dtwdDm;
        }

        public void setSjhjxx(String sjhjxx) {
            this.sjhjxx = sjhjxx;
        }

        public void setDksquuid(String dksquuid) {
            this.dksquuid = dksquuid;
        }

        public void setXsfNsrsbh(String xsfNsrsbh) {
            this.xsfNsrsbh = xsfNsrsbh;
        }

        public void setBhsxse(double bhsxse) {
            this.bhsxse = bhsxse;
        }

        public void setXsfkhyh(String xsfkhyh) {
            this.xsfkhyh = xsfkhyh;
        }


        public void setZspm(String zspm) {
            this.zspm = zspm;
        }

        /**
         * Stores the string exactly as given with no numeric check, so a value that will not parse
         * only shows up when a caller tries to parse it.
         */
        public void setYjje(String yjje) {
            this.yjje = yjje;
        }

        public void setXsfdz(String xsfdz) {
            this.xsfdz = xsfdz;
        }

        public void setYbtdsse(String ybtdsse) {
            this.ybtdsse = ybtdsse;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setGmfMc(String gmfMc) {
            this.gmfMc = gmfMc;
        }

        public void setSezj(double sezj) {
            this.sezj = sezj;
        }

        public void setGmfyhzh(String gmfyhzh) {
            this.gmfyhzh = gmfyhzh;
        }

        public void setJmsbz(String jmsbz) {
            this.jmsbz = jmsbz;
        }

        public void setGmfkhyh(String gmfkhyh) {
            this.gmfkhyh = gmfkhyh;
        }

        public void setXsfdh(String xsfdh) {
            this.xsfdh = xsfdh;
        }

        public void setGmfdh(String gmfdh) {
            this.gmfdh = gmfdh;
        }

        public void setGmfdz(String gmfdz) {
            this.gmfdz = gmfdz;
        }

        public void setXsfMc(String xsfMc) {
            this.xsfMc = xsfMc;
        }


        /**
         * Keeps the caller's list, not a copy; passing null makes getDetails return null.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }


        public void setSfyddk(String sfyddk) {
            this.sfyddk = sfyddk;
        }

        public String getXsfyhzh() {
            return xsfyhzh;
        }

        public void setXsfyhzh(String xsfyhzh) {
            this.xsfyhzh = xsfyhzh;
        }
    }
}
