/*
 * Holds a decoded response in three levels: the outer bean carries a return code, a return message
 * and a content object; the content object carries a list of DkjListBean entries; and each entry
 * is a flat set of text values. None of the classes checks, converts or defaults anything, so each
 * setter stores its argument as given and each getter hands it back, with a value never set
 * reading as null. The nested classes are static, so a mapper or caller can build a ContentBean or
 * DkjListBean with its no-argument constructor and no enclosing PrivateRentalBean instance.
 */
package com.norledor.taxenterprise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds three properties to BaseBean that are set independently of each other, so code reading them
 * must allow any one of them to be null.
 */
public class PrivateRentalBean extends BaseBean {

    private ContentBean content;
    /**
     * Kept as text and never compared here, so the calling code decides what its values mean,
     * including which ones signal success.
     */
    private String returnCode;
    private String returnMessage;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * It does not implement Serializable, unlike the DkjListBean entries it holds, so only the
     * entries can go through Java serialization.
     */
    public static class ContentBean {
        private List<DkjListBean> dkjList;

        /**
         * Returns the stored list reference itself, not a copy, so a caller that adds or removes
         * entries changes this bean; it is null until setDkjList runs, so iterating code needs a
         * null check.
         */
        public List<DkjListBean> getDkjList() {
            return dkjList;
        }

        /**
         * Stores the given list as is, so later changes by its owner show through getDkjList;
         * passing null clears the entries.
         */
        public void setDkjList(List<DkjListBean> dkjList) {
            this.dkjList = dkjList;
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the JVM derives the
         * version from the class shape; adding, removing or retyping a field changes that value,
         * and entries serialized earlier then fail to read back.
         */
        public static class DkjListBean implements Serializable {

            /**
             * Every value is a String, so numbers and dates arrive unparsed and unchecked.
             * xsf_nsrsbh and xsf_mc keep an underscore while the other names do not, and their
             * accessors copy each spelling, so the JavaBean property names are exactly the field
             * names; renaming one changes the key that any name-based mapping must match.
             */
            private String xsf_nsrsbh;
            private String gmfMc;
            private String gmfNsrsbh;
            private String xsfkhyh;
            private String xsf_mc;
            private String dzjc;
            private String yearth;
            private String jmsbz;
            private String zspm;
            private String zl;
            private String gmfdz;
            private String fcz;
            private String sfzzhu;
            private String gmfkhyh;
            private String xsfdz;
            private String gmfdh;
            private String htbh;
            private String sjc;
            private String fwczlb;
            private String xsfyhzh;
            private String xsfdh;
            private String gmfyhzh;
            private String htyxqq;
            private String htyxqz;
            private String bz;
            private String dkrlx;
            private String sfyddk;
            private String dk;
            private String htje;

            /**
             * Getters return the stored String unchanged, or null if it was never set; none of
             * them trims, parses or substitutes a default.
             */
            public String getXsf_nsrsbh() {
                return xsf_nsrsbh;
            }

            public String getGmfMc() {
                return gmfMc;
            }

            public String getGmfNsrsbh() {
                return gmfNsrsbh;
            }

            public String getXsfkhyh() {
                return xsfkhyh;
            }

            public String getXsf_mc() {
                return xsf_mc;
            }

            public String getDzjc() {
                return dzjc;
            }

            public String getYearth() {
                return yearth;
            }

            public String getJmsbz() {
                return jmsbz;
            }

            public String getZspm() {
                return zspm;
            }

            public String getZl() {
                return zl;
            }

            public String getGmfdz() {
                return gmfdz;
            }

            public String getFcz() {
                return fcz;
            }

            public String getSfzzhu() {
                return sfzzhu;
            }

            public String getGmfkhyh() {
                return gmfkhyh;
            }

            public String getXsfdz() {
                return xsfdz;
            }

            public String getGmfdh() {
                return gmfdh;
            }

            public String getHtbh() {
                return htbh;
            }

            public String getSjc() {
                return sjc;
            }

            public String getFwczlb() {
                return fwczlb;
            }

            public String getXsfyhzh() {
                return xsfyhzh;
            }

            public String getXsfdh() {
                return xsfdh;
            }

            public String getGmfyhzh() {
                return gmfyhzh;
            }

            public String getHtyxqq() {
                return htyxqq;
            }

            public String getHtyxqz() {
                return htyxqz;
            }

            public String getBz() {
                return bz;
            }

            public String getDkrlx() {
                return dkrlx;
            }

            public String getSfyddk() {
                return sfyddk;
            }

            public String getDk() {
                return dk;
            }

            public String getHtje() {
                return htje;
            }

            /**
             * Setters accept any String, including null or empty, and overwrite the previous value
             * without a check, so an entry can be filled in any order.
             */
            public void setXsf_nsrsbh(String xsf_nsrsbh) {
                this.xsf_nsrsbh = xsf_nsrsbh;
            }

            public void setGmfMc(String gmfMc) {
                this.gmfMc = gmfMc;
            }

            public void setGmfNsrsbh(String gmfNsrsbh) {
                this.gmfNsrsbh = gmfNsrsbh;
            }

            public void setXsfkhyh(String xsfkhyh) {
                this.xsfkhyh = xsfkhyh;
            }

            public void setXsf_mc(String xsf_mc) {
                this.xsf_mc = xsf_mc;
            }

            public void setDzjc(String dzjc) {
                this.dzjc = dzjc;
            }

            public void setYearth(String yearth) {
                this.yearth = yearth;
            }

            public void setJmsbz(String jmsbz) {
                this.jmsbz = jmsbz;
            }

            public void setZspm(String zspm) {
                this.zspm = zspm;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public void setGmfdz(String gmfdz) {
                this.gmfdz = gmfdz;
            }

            public void setFcz(String fcz) {
                this.fcz = fcz;
            }

            public void setSfzzhu(String sfzzhu) {
                this.sfzzhu = sfzzhu;
            }

            public void setGmfkhyh(String gmfkhyh) {
                this.gmfkhyh = gmfkhyh;
            }

            public void setXsfdz(String xsfdz) {
                this.xsfdz = xsfdz;
            }

            public void setGmfdh(String gmfdh) {
                this.gmfdh = gmfdh;
            }

            public void setHtbh(String htbh) {
                this.htbh = htbh;
            }

            public void setSjc(String sjc) {
                this.sjc = sjc;
            }

            public void setFwczlb(String fwczlb) {
                this.fwczlb = fwczlb;
            }

            public void setXsfyhzh(String xsfyhzh) {
                this.xsfyhzh = xsfyhzh;
            }

            public void setXsfdh(String xsfdh) {
                this.xsfdh = xsfdh;
            }

            public void setGmfyhzh(String gmfyhzh) {
                this.gmfyhzh = gmfyhzh;
            }

            public void setHtyxqq(String htyxqq) {
                this.htyxqq = htyxqq;
            }

            public void setHtyxqz(String htyxqz) {
                this.htyxqz = htyxqz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public void setDkrlx(String dkrlx) {
                this.dkrlx = dkrlx;
            }

            public void setSfyddk(String sfyddk) {
                this.sfyddk = sfyddk;
            }

            public void setDk(String dk) {
                this.dk = dk;
            }

            /**
             * A new field added to this class needs both a getter and a setter in this naming
             * pattern, or bean introspection will not see it as a read-write property.
             */
            public void setHtje(String htje) {
                this.htje = htje;
            }
        }
    }
}
