/*
 * Holds a reply made of a return code, a return message and a content object that carries one
 * string, dksquuidxh; each accessor only stores or returns a field, with no checks or conversion.
 */
package com.norledor.taxenterprise.bean;

public class HallInvoiceBean extends BaseBean {

    /**
     * Null until setContent is called, so a chain such as getContent().getDksquuidxh() on a fresh
     * instance throws NullPointerException.
     */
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
        private String dksquuidxh;

        public String getDksquuidxh() {
            return dksquuidxh;
        }

        public void setDksquuidxh(String dksquuidxh) {
            this.dksquuidxh = dksquuidxh;
        }
    }
}
