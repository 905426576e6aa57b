/*
 * Holds a parsed response whose content wraps an hwmxList array of records with seven String
 * fields, next to returnCode and returnMessage. Its row fields match DetailsBean by name (dj,
 * ggxh, hwmc, je, jldw, sl, uuidxh). Here je is a String rather than a double, so the same JSON
 * key yields text in one bean and a number in the other.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class GoodsListBean extends BaseBean {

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
         * Null when content has no hwmxList key. Entries keep the order of the JSON array.
         */
        private List<HwmxListBean> hwmxList;

        public List<HwmxListBean> getHwmxList() {
            return hwmxList;
        }

        public void setHwmxList(List<HwmxListBean> hwmxList) {
            this.hwmxList = hwmxList;
        }

        public static class HwmxListBean {

            private String dj;
            private String ggxh;
            private String hwmc;
            /**
             * Text, so no numeric conversion or rounding happens during parsing, and callers must
             * parse it before any arithmetic.
             */
            private String je;
            private String jldw;
            private String sl;
            private String uuidxh;

            public String getDj() {
                return dj;
            }

            public String getGgxh() {
                return ggxh;
            }

            public String getHwmc() {
                return hwmc;
            }

            public String getJe() {
                return je;
            }

            public String getJldw() {
                return jldw;
            }

            public String getSl() {
                return sl;
            }

            public String getUuidxh() {
                return uuidxh;
            }

            public void setDj(String dj) {
                this.dj = dj;
            }

            public void setGgxh(String ggxh) {
                this.ggxh = ggxh;
            }

            public void setHwmc(String hwmc) {
                this.hwmc = hwmc;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public void setJldw(String jldw) {
                this.jldw = jldw;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public void setUuidxh(String uuidxh) {
                this.uuidxh = uuidxh;
            }
        }
    }
}
