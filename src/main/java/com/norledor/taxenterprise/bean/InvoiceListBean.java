/*
 * Holds a result made of a return code and message around content that pairs an int totalCount
 * with a list of DkfpsqdListBean rows. Each row mixes types: lrrq is a long, se and bhsj are
 * doubles, rowId is an int, and the rest, including jshj, are strings. Nothing links totalCount to
 * the list size; both are set separately and read back as stored.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class InvoiceListBean extends BaseBean {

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
         * Primitive int, so an unset count reads 0 and cannot be told apart from a real zero; it
         * is not derived from dkfpsqdList.size(), so the two can disagree, for example totalCount
         * 25 with a list of 10 rows.
         */
        private int totalCount;
        /**
         * Held by reference: setDkfpsqdList keeps the caller's list object and getDkfpsqdList
         * returns that same object, so a change made on either side is seen on both.
         */
        private List<DkfpsqdListBean> dkfpsqdList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<DkfpsqdListBean> getDkfpsqdList() {
            return dkfpsqdList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setDkfpsqdList(List<DkfpsqdListBean> dkfpsqdList) {
            this.dkfpsqdList = dkfpsqdList;
        }

        /**
         * One row of the list; static nested so rows can be built without an outer instance.
         */
        public static class DkfpsqdListBean {
            private String gmfNsrsbh;
            private String kddh;
            private String hwlwmc;
            private String xsfNsrsbh;
            /**
             * A long, so it holds values beyond the int range; unset it reads 0L.
             */
            private long lrrq;
            /**
             * sqdztDm and sqdztMc are separate fields; setting one never updates the other.
             */
            private String sqdztDm;
            private String zfbz;
            private String uuidxh;
            /**
             * se and bhsj are double while jshj is a String, so combining them needs jshj parsed
             * first; as doubles they also carry binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double se;
            private String sqrq;
            private String jshj;
            private String gmfMc;
            private double bhsj;
            /**
             * Stored independently of uuidxh; nothing checks that either one is set.
             */
            private String dksquuidxh;
            private String kdgs;
            /**
             * Primitive int defaulting to 0, so a row whose rowId was never set reads the same as
             * one set to 0.
             */
            private int rowId;
            private String sqdztMc;
            private String xsfMc;

            public String getGmfNsrsbh() {
                return gmfNsrsbh;
            }

            public String getKddh() {
                return kddh;
            }

            public String getHwlwmc() {
                return hwlwmc;
            }

            public String getXsfNsrsbh() {
                return xsfNsrsbh;
            }

            public long getLrrq() {
                return lrrq;
            }

            public String getSqdztDm() {
                return sqdztDm;
            }

            public String getZfbz() {
                return zfbz;
            }

            public String getUuidxh() {
                return uuidxh;
            }

            public double getSe() {
                return se;
            }

            public String getSqrq() {
                return sqrq;
            }

            public String getJshj() {
                return jshj;
            }

            public String getGmfMc() {
                return gmfMc;
            }

            public double getBhsj() {
                return bhsj;
            }

            public String getDksquuidxh() {
                return dksquuidxh;
            }

            public String getKdgs() {
                return kdgs;
            }

            public int getRowId() {
                return rowId;
            }

            public String getSqdztMc() {
                return sqdztMc;
            }

            public String getXsfMc() {
                return xsfMc;
            }

            public void setGmfNsrsbh(String gmfNsrsbh) {
                this.gmfNsrsbh = gmfNsrsbh;
            }

            public void setKddh(String kddh) {
                this.kddh = kddh;
            }

            public void setHwlwmc(String hwlwmc) {
                this.hwlwmc = hwlwmc;
            }

            public void setXsfNsrsbh(String xsfNsrsbh) {
                this.xsfNsrsbh = xsfNsrsbh;
            }

            public void setLrrq(long lrrq) {
                this.lrrq = lrrq;
            }

            public void setSqdztDm(String sqdztDm) {
                this.sqdztDm = sqdztDm;
            }

            public void setZfbz(String zfbz) {
                this.zfbz = zfbz;
            }

            public void setUuidxh(String uuidxh) {
                this.uuidxh = uuidxh;
            }

            public void setSe(double se) {
                this.se = se;
            }

            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }

            public void setJshj(String jshj) {
                this.jshj = jshj;
            }

            public void setGmfMc(String gmfMc) {
                this.gmfMc = gmfMc;
            }

            public void setBhsj(double bhsj) {
                this.bhsj = bhsj;
            }

            public void setDksquuidxh(String dksquuidxh) {
                this.dksquuidxh = dksquuidxh;
            }

            public void setKdgs(String kdgs) {
                this.kdgs = kdgs;
            }

            public void setRowId(int rowId) {
                this.rowId = rowId;
            }

            public void setSqdztMc(String sqdztMc) {
                this.sqdztMc = sqdztMc;
            }

            public void setXsfMc(String xsfMc) {
                this.xsfMc = xsfMc;
            }
        }
    }
}
