/*
 * Holds a reply whose content carries an int totalCount, a boolean selected flag and a list of
 * YydtwdBean entries, each with wdDm, wdMc, an int rowId and its own selected flag. The flag on
 * the content and the flags on the entries are separate fields: setting one never updates the
 * others. A caller that wants at most one selected entry must clear the rest itself.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class PostOfficeBean extends BaseBean {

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
         * Not derived from the yydtwd list; unset it reads 0, the same as a real count of zero.
         */
        private int totalCount;
        private boolean selected;
        /**
         * Held by reference and null until setYydtwd runs, so flipping an entry's selected flag
         * through this list changes the bean's own entries.
         */
        private List<YydtwdBean> yydtwd;

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isSelected() {
            return selected;
        }

        public List<YydtwdBean> getYydtwd() {
            return yydtwd;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setYydtwd(List<YydtwdBean> yydtwd) {
            this.yydtwd = yydtwd;
        }

        public static class YydtwdBean {
            private String wdDm;
            private String wdMc;
            private int rowId;
            /**
             * Primitive boolean defaulting to false, so each entry starts unselected until
             * setSelected(true) is called on it.
             */
            private boolean selected;

            public String getWdDm() {
                return wdDm;
            }

            public String getWdMc() {
                return wdMc;
            }

            public int getRowId() {
                return rowId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setWdDm(String wdDm) {
                this.wdDm = wdDm;
            }

            public void setWdMc(String wdMc) {
                this.wdMc = wdMc;
            }

            public void setRowId(int rowId) {
                this.rowId = rowId;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
