/*
 * Holds a parsed response whose content wraps a traces array of five-field records. It keeps
 * returnCode but has no returnMessage property, so a message key in the JSON has nowhere to go and
 * is dropped during parsing. Reaching a record takes getContent() then getTraces(), and either may
 * return null.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class ExpressInfoBean extends BaseBean {

    private ContentBean content;
    private String returnCode;

    public ContentBean getContent() {
        return content;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public static class ContentBean {
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public void setTraces(List<TracesBean> traces) {
            this.traces = traces;
        }

        /**
         * Static and built with its default constructor. The list keeps the order of the JSON
         * array, and nothing here re-sorts it.
         */
        public static class TracesBean {

            private String acceptAddress;
            /**
             * A long, so values too large for an int still fit. A missing key reads as 0, which
             * cannot be told apart from a real zero.
             */
            private long acceptTime;
            private String code;
            private String codeDesc;
            private String remark;

            public String getAcceptAddress() {
                return acceptAddress;
            }

            public long getAcceptTime() {
                return acceptTime;
            }

            public String getCode() {
                return code;
            }

            public String getCodeDesc() {
                return codeDesc;
            }

            public String getRemark() {
                return remark;
            }

            public void setAcceptAddress(String acceptAddress) {
                this.acceptAddress = acceptAddress;
            }

            public void setAcceptTime(long acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCodeDesc(String codeDesc) {
                this.codeDesc = codeDesc;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
