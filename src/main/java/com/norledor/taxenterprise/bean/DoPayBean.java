/*
 * Holds a parsed response whose content is an object of three strings, dzuuidxh, shddh and tn,
 * together with returnCode and returnMessage. The inherited toBean fills it through the setters
 * and leaves content null when its key is missing.
 */
package com.norledor.taxenterprise.bean;

public class DoPayBean extends BaseBean {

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
     * Static nested value holder. Each of its three fields stays null on its own when its key is
     * missing.
     */
    public static class ContentBean {

        private String dzuuidxh;
        private String shddh;
        private String tn;

        public String getDzuuidxh() {
            return dzuuidxh;
        }

        public String getShddh() {
            return shddh;
        }

        public String getTn() {
            return tn;
        }

        public void setDzuuidxh(String dzuuidxh) {
            this.dzuuidxh = dzuuidxh;
        }

        public void setShddh(String shddh) {
            this.shddh = shddh;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }
    }
}
