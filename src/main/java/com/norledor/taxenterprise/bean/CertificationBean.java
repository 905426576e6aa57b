/*
 * Holds a parsed response whose content pairs a single string, sfysmrz, with an xhfxx array of
 * nine-field records, next to returnCode and returnMessage. The inherited toBean builds the whole
 * tree through setters. Every record field is a String, so no number in it is converted or
 * range-checked during parsing, and missing keys stay null.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class CertificationBean extends BaseBean {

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
         * A String, not a boolean, so any test of it is a text comparison, and it stays null when
         * the key is missing.
         */
        private String sfysmrz;
        /**
         * Null when the key is missing and empty for an empty JSON array. Entries keep the order
         * of the array.
         */
        private List<XhfxxBean> xhfxx;

        public String getSfysmrz() {
            return sfysmrz;
        }

        public List<XhfxxBean> getXhfxx() {
            return xhfxx;
        }

        public void setSfysmrz(String sfysmrz) {
            this.sfysmrz = sfysmrz;
        }

        public void setXhfxx(List<XhfxxBean> xhfxx) {
            this.xhfxx = xhfxx;
        }

        /**
         * Static, so it needs no enclosing instance. It has nine String fields, six of which share
         * the xhf prefix in their JSON keys.
         */
        public static class XhfxxBean {

            private String bz;
            private String djxh;
            private String fplb;
            private String xhfDh;
            private String xhfDz;
            private String xhfKhh;
            private String xhfNsrmc;
            private String xhfNsrsbh;
            private String xhfYhzh;

            public String getBz() {
                return bz;
            }

            public String getDjxh() {
                return djxh;
            }

            public String getFplb() {
                return fplb;
            }

            public String getXhfDh() {
                return xhfDh;
            }

            public String getXhfDz() {
                return xhfDz;
            }

            public String getXhfKhh() {
                return xhfKhh;
            }

            public String getXhfNsrmc() {
                return xhfNsrmc;
            }

            public String getXhfNsrsbh() {
                return xhfNsrsbh;
            }

            public String getXhfYhzh() {
                return xhfYhzh;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public void setDjxh(String djxh) {
                this.djxh = djxh;
            }

            public void setFplb(String fplb) {
                this.fplb = fplb;
            }

            public void setXhfDh(String xhfDh) {
                this.xhfDh = xhfDh;
            }

            public void setXhfDz(String xhfDz) {
                this.xhfDz = xhfDz;
            }

            public void setXhfKhh(String xhfKhh) {
                this.xhfKhh = xhfKhh;
            }

            public void setXhfNsrmc(String xhfNsrmc) {
                this.xhfNsrmc = xhfNsrmc;
            }

            public void setXhfNsrsbh(String xhfNsrsbh) {
                this.xhfNsrsbh = xhfNsrsbh;
            }

            public void setXhfYhzh(String xhfYhzh) {
                this.xhfYhzh = xhfYhzh;
            }
        }
    }
}
