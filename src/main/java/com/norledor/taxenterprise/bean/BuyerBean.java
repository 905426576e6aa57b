/*
 * Holds a parsed response whose content carries a totalCount and a ghfxxList array of seven-field
 * records, plus returnCode and returnMessage. The inherited toBean fills it through the setters.
 * totalCount and the list come from separate keys, and nothing here checks that the count matches
 * the list size.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class BuyerBean extends BaseBean {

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
         * An int, so a missing key reads as 0, the same as an explicit zero, and values above
         * Integer.MAX_VALUE do not fit.
         */
        private int totalCount;
        private List<GhfxxListBean> ghfxxList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<GhfxxListBean> getGhfxxList() {
            return ghfxxList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Null when the key is missing and empty for an empty JSON array. Entries keep the order
         * of the array.
         */
        public void setGhfxxList(List<GhfxxListBean> ghfxxList) {
            this.ghfxxList = ghfxxList;
        }

        public static class GhfxxListBean {

            private String ghdwdh;
            private String ghdwdz;
            private String gmfMc;
            private String gmfNsrsbh;
            private String gmfkhyh;
            private String gmfyhzh;
            /**
             * The only int in the record. Like totalCount, it defaults to 0 when the key is
             * missing, so a value of 0 cannot show that a row id was absent.
             */
            private int rowId;

            public String getGhdwdh() {
                return ghdwdh;
            }

            public String getGhdwdz() {
                return ghdwdz;
            }

            public String getGmfMc() {
                return gmfMc;
            }

            public String getGmfNsrsbh() {
                return gmfNsrsbh;
            }

            public String getGmfkhyh() {
                return gmfkhyh;
            }

            public String getGmfyhzh() {
                return gmfyhzh;
            }

            public int getRowId() {
                return rowId;
            }

            public void setGhdwdh(String ghdwdh) {
                this.ghdwdh = ghdwdh;
            }

            public void setGhdwdz(String ghdwdz) {
                this.ghdwdz = ghdwdz;
            }

            public void setGmfMc(String gmfMc) {
                this.gmfMc = gmfMc;
            }

            public void setGmfNsrsbh(String gmfNsrsbh) {
                this.gmfNsrsbh = gmfNsrsbh;
            }

            public void setGmfkhyh(String gmfkhyh) {
                this.gmfkhyh = gmfkhyh;
            }

            public void setGmfyhzh(String gmfyhzh) {
                this.gmfyhzh = gmfyhzh;
            }

            public void setRowId(int rowId) {
                this.rowId = rowId;
            }
        }
    }
}
