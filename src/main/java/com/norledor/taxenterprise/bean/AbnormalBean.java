/*
 * Holds one parsed response that pairs returnCode and returnMessage with a single nested
 * ContentBean of five string fields. The bean is filled through its setters, for example by the
 * inherited toBean, which passes the JSON text and this runtime class to fastjson. Any key missing
 * from the JSON leaves its field null.
 */
package com.norledor.taxenterprise.bean;

public class AbnormalBean extends BaseBean {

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
     * Static nested, so it holds no reference to an enclosing AbnormalBean and its default
     * constructor can build it on its own. It does not extend BaseBean, so it has no toBean of its
     * own and is filled only as part of the outer bean.
     */
    public static class ContentBean {

        private String cllx;
        private String fksm;
        private String lxrsjhm;
        private String sqsm;
        private String ycclzt;

        public String getCllx() {
            return cllx;
        }

        public String getFksm() {
            return fksm;
        }

        public String getLxrsjhm() {
            return lxrsjhm;
        }

        public String getSqsm() {
            return sqsm;
        }

        public String getYcclzt() {
            return ycclzt;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }

        public void setFksm(String fksm) {
            this.fksm = fksm;
        }

        public void setLxrsjhm(String lxrsjhm) {
            this.lxrsjhm = lxrsjhm;
        }

        public void setSqsm(String sqsm) {
            this.sqsm = sqsm;
        }

        public void setYcclzt(String ycclzt) {
            this.ycclzt = ycclzt;
        }
    }
}
