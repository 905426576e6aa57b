/*
 * Holds a service response as mutable state: a return code, a return message and a list of
 * entries, each entry made of four strings. It extends BaseBean. Every value is stored and
 * returned as given, with no checks or copies.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class ServiceBean extends BaseBean {

    private String returnCode;
    private String returnMessage;
    private List<ContentBean> content;

    /**
     * Returns the live list, or null when nothing set it. An empty list and null are different
     * states for a caller.
     */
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
     * A different type from RequestBean.ContentBean despite the same simple name, and not
     * interchangeable with it; all four fields start as null.
     */
    public static class ContentBean{

        private String xzqh;
        private String ywdh;
        private String ywmc;
        private String ywnr;

        public String getXzqh() {
            return xzqh;
        }

        public String getYwdh() {
            return ywdh;
        }

        public String getYwmc() {
            return ywmc;
        }

        public String getYwnr() {
            return ywnr;
        }

        public void setXzqh(String xzqh) {
            this.xzqh = xzqh;
        }

        public void setYwdh(String ywdh) {
            this.ywdh = ywdh;
        }

        public void setYwmc(String ywmc) {
            this.ywmc = ywmc;
        }

        public void setYwnr(String ywnr) {
            this.ywnr = ywnr;
        }
    }
}
