/*
 * Holds a reply with a return code, a return message and a content object with a single keepSec
 * string; the accessors only store and return.
 */
package com.norledor.taxenterprise.bean;

public class PhoneCodeBean extends BaseBean {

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
         * A String, so any numeric use needs parsing and a null check first; a non-numeric value
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String keepSec;

        public String getKeepSec() {
            return keepSec;
        }

        public void setKeepSec(String keepSec) {
            this.keepSec = keepSec;
        }
    }
}
