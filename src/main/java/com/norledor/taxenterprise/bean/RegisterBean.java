/*
 * Holds a response with a return code, a return message and a content object carrying a user id
 * and the flag sfysmrz, all stored and returned without checks.
 */
package com.norledor.taxenterprise.bean;

public class RegisterBean extends BaseBean {

    private ContentBean content;
    private String returnCode;
    private String returnMessage;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public static class ContentBean {

        private String userId;
        /**
         * A primitive boolean defaults to false, so an object built without this value reads the
         * same as one set to false; the getter's get prefix is accepted by JavaBean introspection
         * for booleans.
         */
        private boolean sfysmrz;

        public boolean getSfysmrz() {
            return sfysmrz;
        }

        public void setSfysmrz(boolean sfysmrz) {
            this.sfysmrz = sfysmrz;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
