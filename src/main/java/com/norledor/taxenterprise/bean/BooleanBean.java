/*
 * Holds a response whose content is a plain string rather than a nested object, next to returnCode
 * and returnMessage. Whatever the content holds arrives as text, so callers must parse or compare
 * it themselves.
 */
package com.norledor.taxenterprise.bean;

public class BooleanBean extends BaseBean {

    private String content;
    private String returnCode;
    private String returnMessage;

    public String getContent() {
        return content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }
}
