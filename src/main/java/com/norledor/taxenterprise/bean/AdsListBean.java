/*
 * Holds a parsed response in which content is an object wrapping a dzList array of nine-field
 * records, alongside returnCode and returnMessage. Reading an entry takes two steps, getContent()
 * then getDzList(), and either can return null when its key is missing from the JSON. The toBean
 * method inherited from BaseBean fills the whole tree through the setters.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class AdsListBean extends BaseBean {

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
         * Null if content has no dzList key, while an empty JSON array gives an empty list, so the
         * two cases can be told apart.
         */
        private List<DzListBean> dzList;

        public List<DzListBean> getDzList() {
            return dzList;
        }

        public void setDzList(List<DzListBean> dzList) {
            this.dzList = dzList;
        }

        /**
         * Nested two levels deep and static, so it is built with its default constructor and needs
         * no enclosing instance. It holds the nine keys it shares with AdsDetailBean.ContentBean
         * but lacks qxmc, shenmc, shimc and userid.
         */
        public static class DzListBean{

            private String isdefault;
            private String jtdz;
            private String qx;
            private String shdw;
            private String shen;
            private String shi;
            private String shr;
            private String sjhm;
            private String uuidxh;

            public String getIsdefault() {
                return isdefault;
            }

            public String getJtdz() {
                return jtdz;
            }

            public String getQx() {
                return qx;
            }

            public String getShdw() {
                return shdw;
            }

            public String getShen() {
                return shen;
            }

            public String getShi() {
                return shi;
            }

            public String getShr() {
                return shr;
            }

            public String getSjhm() {
                return sjhm;
            }

            public String getUuidxh() {
                return uuidxh;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public void setJtdz(String jtdz) {
                this.jtdz = jtdz;
            }

            public void setQx(String qx) {
                this.qx = qx;
            }

            public void setShdw(String shdw) {
                this.shdw = shdw;
            }

            public void setShen(String shen) {
                this.shen = shen;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public void setShr(String shr) {
                this.shr = shr;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public void setUuidxh(String uuidxh) {
                this.uuidxh = uuidxh;
            }
        }
    }
}
