/*
 * Carries a response made of returnCode, returnMessage and a ContentBean, whose jldwList holds
 * JldwListBean entries, each a pair of jldwDm and jldwMc. Every member is a plain get/set pair
 * with no checks.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class UnitBean extends BaseBean {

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
         * This int is kept separately from jldwList, so nothing ties it to jldwList.size(). It
         * reads 0 until set, and a list of 3 entries can sit beside any totalCount.
         */
        private int totalCount;
        private List<JldwListBean> jldwList;

        /**
         * Returns the stored list itself, or null if setJldwList was never called.
         */
        public List<JldwListBean> getJldwList() {
            return jldwList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setJldwList(List<JldwListBean> jldwList) {
            this.jldwList = jldwList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class JldwListBean {

            private String jldwDm;
            private String jldwMc;

            public String getJldwDm() {
                return jldwDm;
            }

            public String getJldwMc() {
                return jldwMc;
            }

            public void setJldwDm(String jldwDm) {
                this.jldwDm = jldwDm;
            }

            public void setJldwMc(String jldwMc) {
                this.jldwMc = jldwMc;
            }
        }
    }
}
