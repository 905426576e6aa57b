/*
 * Holds one region-list response: a return code and message beside content, whose data list has
 * one entry per region with its code, its name and a municipality flag. Nothing here is computed.
 * Getters return exactly what was stored, so content and data stay null until they are set.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

/**
 * Regions of one level (provinces, cities or districts) under content.data.
 */
public class AddressBean extends BaseBean {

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
     * Exists only to match the content.data nesting of the response, and its one field is the
     * region list.
     */
    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Region code, region name, and "true" when a province is a municipality.
             */
            private String xzqhDm;
            private String xzqhMc;
            /**
             * The flag is kept as a string, so callers compare its text rather than reading a
             * boolean.
             */
            private String sfszxs;

            public String getXzqhDm() {
                return xzqhDm;
            }

            public String getXzqhMc() {
                return xzqhMc;
            }

            public String getSfszxs() {
                return sfszxs;
            }

            public void setXzqhDm(String xzqhDm) {
                this.xzqhDm = xzqhDm;
            }

            public void setXzqhMc(String xzqhMc) {
                this.xzqhMc = xzqhMc;
            }

            public void setSfszxs(String sfszxs) {
                this.sfszxs = sfszxs;
            }
        }
    }
}
