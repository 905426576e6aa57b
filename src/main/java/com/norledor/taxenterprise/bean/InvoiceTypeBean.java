/*
 * Holds a reply whose content is a list of DkfpLbBean entries, each a pair of strings lb and mc;
 * getters and setters pass values through unchanged.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class InvoiceTypeBean extends BaseBean {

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
         * Null until setDkfpLb is called; the list is kept by reference, and entries sharing the
         * same lb are all kept since nothing here removes duplicates.
         */
        private List<DkfpLbBean> dkfpLb;

        public List<DkfpLbBean> getDkfpLb() {
            return dkfpLb;
        }

        public void setDkfpLb(List<DkfpLbBean> dkfpLb) {
            this.dkfpLb = dkfpLb;
        }

        /**
         * Each entry only stores its two strings; finding the mc for a given lb is left to the
         * caller, who has to scan the list.
         */
        public static class DkfpLbBean {
            private String lb;
            private String mc;

            public String getLb() {
                return lb;
            }

            public String getMc() {
                return mc;
            }

            public void setLb(String lb) {
                this.lb = lb;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }
        }
    }
}
