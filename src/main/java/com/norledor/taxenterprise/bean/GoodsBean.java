/*
 * Holds a parsed response whose content carries a totalCount and an spList array of eight-field
 * records, next to returnCode and returnMessage. It has the same shape as BuyerBean, an int count
 * beside a list of rows that each carry an int rowId, but the row fields differ. The toBean method
 * inherited from BaseBean fills it through the setters.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class GoodsBean extends BaseBean {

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
         * Read from its own key, not computed from spList, so it can differ from spList.size(). It
         * is 0 when the key is missing.
         */
        private int totalCount;
        private List<SpListBean> spList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<SpListBean> getSpList() {
            return spList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setSpList(List<SpListBean> spList) {
            this.spList = spList;
        }

        public static class SpListBean {

            private String ggxh;
            private String jldw;
            /**
             * An int that defaults to 0 when the key is missing, so 0 cannot show that a row id
             * was absent.
             */
            private int rowId;
            private String spbm;
            private String spmc;
            /**
             * Numeric here but a String in DetailsBean, where the same key name appears. A missing
             * value reads as 0.0, not null.
             */
            private double zsl;
            private String zspmDm;
            private String zspmmc;

            public String getGgxh() {
                return ggxh;
            }

            public String getJldw() {
                return jldw;
            }

            public int getRowId() {
                return rowId;
            }

            public String getSpbm() {
                return spbm;
            }

            public String getSpmc() {
                return spmc;
            }

            public double getZsl() {
                return zsl;
            }

            public String getZspmDm() {
                return zspmDm;
            }

            public String getZspmmc() {
                return zspmmc;
            }

            public void setGgxh(String ggxh) {
                this.ggxh = ggxh;
            }

            public void setJldw(String jldw) {
                this.jldw = jldw;
            }

            public void setRowId(int rowId) {
                this.rowId = rowId;
            }

            public void setSpbm(String spbm) {
                this.spbm = spbm;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public void setZsl(double zsl) {
                this.zsl = zsl;
            }

            public void setZspmDm(String zspmDm) {
                this.zspmDm = zspmDm;
            }

            public void setZspmmc(String zspmmc) {
                this.zspmmc = zspmmc;
            }
        }
    }
}
