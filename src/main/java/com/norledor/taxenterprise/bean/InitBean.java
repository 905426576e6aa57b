/*
 * Models a reply whose content nests two further shapes: a single XhfxxBean of four strings and a
 * list of ShowModuleBean entries, each with an icon URL and a module id. Data moves only through
 * getters and setters that pass references in and out unchanged. Reaching a nested value takes a
 * chain such as getContent().getXhfxx().getDz(), and each link is null until its setter has run.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class InitBean extends BaseBean {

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
        private String sfqzsj;
        private String sjdz;
        private XhfxxBean xhfxx;
        /**
         * Stored by reference, not copied, so adding to or removing from the list a caller passed
         * in also changes what getShowModule returns; on a fresh instance it is null, not empty.
         */
        private List<ShowModuleBean> showModule;

        public String getSfqzsj() {
            return sfqzsj;
        }

        public List<ShowModuleBean> getShowModule() {
            return showModule;
        }

        public String getSjdz() {
            return sjdz;
        }

        public XhfxxBean getXhfxx() {
            return xhfxx;
        }

        public void setSfqzsj(String sfqzsj) {
            this.sfqzsj = sfqzsj;
        }

        public void setShowModule(List<ShowModuleBean> showModule) {
            this.showModule = showModule;
        }

        public void setSjdz(String sjdz) {
            this.sjdz = sjdz;
        }

        public void setXhfxx(XhfxxBean xhfxx) {
            this.xhfxx = xhfxx;
        }

        /**
         * Static nested type for the xhfxx field; instances are independent of the enclosing
         * ContentBean and can be built and set separately.
         */
        public static class XhfxxBean {
            private String dz;
            private String khyh;
            private String xm;
            private String yhzh;

            public String getDz() {
                return dz;
            }

            public String getKhyh() {
                return khyh;
            }

            public String getXm() {
                return xm;
            }

            public String getYhzh() {
                return yhzh;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public void setKhyh(String khyh) {
                this.khyh = khyh;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public void setYhzh(String yhzh) {
                this.yhzh = yhzh;
            }
        }

        /**
         * One element of showModule; moduleId and iconUrl are plain strings with no uniqueness or
         * format check, so duplicate ids in the list are kept as given.
         */
        public static class ShowModuleBean {
            private String iconUrl;
            private String moduleId;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getModuleId() {
                return moduleId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }
        }
    }
}
