/*
 * Holds one tax refund record as plain mutable state: top-level strings, two nested objects
 * (DsPmJoBean, which holds a list of ZspmListBean, and DtwdBean), and a list of HwmxJaBean rows,
 * alongside returnCode and returnMessage. Each accessor only reads or writes its own field, with
 * no validation, parsing or cross-field checks. Any agreement between values, such as the outer
 * zsl and the per-row values, is up to whoever fills the object. The nested classes are static, so
 * each can be built and filled on its own and then attached through the outer setters.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

public class TaxRefundBean extends BaseBean {

    /**
     * Amount-like values here are stored as String, so this class does no number formatting or
     * rounding. A caller that compares or sums them must parse them and handle null, which is the
     * value of every object field until its setter runs.
     */
    private String bcse;
    private String bhsj;
    private String dksquuid;
    private DsPmJoBean dsPmJo;
    private DtwdBean dtwd;

    private String jshj;
    private String returnCode;
    private String returnMessage;
    private String spZspmDm;
    private String ybtse;
    private String zsl;

    /**
     * Until setHwmxJa is called this is null rather than an empty list, so code that iterates it
     * should check for null first.
     */
    private List<HwmxJaBean> hwmxJa;

    public String getBcse() {
        return bcse;
    }

    public String getBhsj() {
        return bhsj;
    }

    public String getDksquuid() {
        return dksquuid;
    }

    public DsPmJoBean getDsPmJo() {
        return dsPmJo;
    }

    public DtwdBean getDtwd() {
        return dtwd;
    }

    /**
     * Returns the stored list reference itself, so adding or removing rows through the result
     * changes this bean's contents.
     */
    public List<HwmxJaBean> getHwmxJa() {
        return hwmxJa;
    }

    public String getJshj() {
        return jshj;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getSpZspmDm() {
        return spZspmDm;
    }

    public String getYbtse() {
        return ybtse;
    }

    public String getZsl() {
        return zsl;
    }

    public void setBcse(String bcse) {
        this.bcse = bcse;
    }

    public void setBhsj(String bhsj) {
        this.bhsj = bhsj;
    }

    public void setDksquuid(String dksquuid) {
        this.dksquuid = dksquuid;
    }

    public void setDsPmJo(DsPmJoBean dsPmJo) {
        this.dsPmJo = dsPmJo;
    }

    public void setDtwd(DtwdBean dtwd) {
        this.dtwd = dtwd;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up here; passing null clears it.
     */
    public void setHwmxJa(List<HwmxJaBean> hwmxJa) {
        this.hwmxJa = hwmxJa;
    }

    public void setJshj(String jshj) {
        this.jshj = jshj;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setSpZspmDm(String spZspmDm) {
        this.spZspmDm = spZspmDm;
    }

    public void setYbtse(String ybtse) {
        this.ybtse = ybtse;
    }

    public void setZsl(String zsl) {
        this.zsl = zsl;
    }

    /**
     * Static nested holder for a totalSe string and a zspmList. From the outer bean it is reached
     * through getDsPmJo, which returns null until setDsPmJo has run.
     */
    public static class DsPmJoBean {

        private String totalSe;
        private List<ZspmListBean> zspmList;

        public String getTotalSe() {
            return totalSe;
        }

        public List<ZspmListBean> getZspmList() {
            return zspmList;
        }

        public void setTotalSe(String totalSe) {
            this.totalSe = totalSe;
        }

        public void setZspmList(List<ZspmListBean> zspmList) {
            this.zspmList = zspmList;
        }

        /**
         * One entry of zspmList. Unlike the other fields beside them, jsyj and phjmsbl are
         * primitive doubles.
         */
        public static class ZspmListBean {

            private String jmqse;
            private String jmszldm;
            private String jsgj;
            /**
             * As a double this defaults to 0.0, so an entry whose value was never set cannot be
             * told apart from one explicitly set to zero. The String fields beside it default to
             * null instead.
             */
            private double jsyj;
            private double phjmsbl;
            private String phjmszldm;
            private String qzd;
            private String se;
            /**
             * Shares its name with TaxRefundBean.zsl and HwmxJaBean.zsl but is separate storage.
             * HwmxJaBean keeps its zsl as a double, while this one and the outer one are String,
             * so copying between them needs a conversion such as Double.parseDouble, which throws
             * on null or non-numeric text.
             */
            private String zsl;
            private String zspmDm;
            private String zspmMc;
            private String zsxmDm;
            private String zsxmMc;
            private String zszmDm;
            private String zszmMc;

            public String getJmqse() {
                return jmqse;
            }

            public String getJmszldm() {
                return jmszldm;
            }

            public String getJsgj() {
                return jsgj;
            }

            public double getJsyj() {
                return jsyj;
            }

            public double getPhjmsbl() {
                return phjmsbl;
            }

            public String getPhjmszldm() {
                return phjmszldm;
            }

            public String getQzd() {
                return qzd;
            }

            public String getSe() {
                return se;
            }

            public String getZsl() {
                return zsl;
            }

            public String getZspmDm() {
                return zspmDm;
            }

            public String getZspmMc() {
                return zspmMc;
            }

            public String getZsxmDm() {
                return zsxmDm;
            }

            public String getZsxmMc() {
                return zsxmMc;
            }

            public String getZszmDm() {
                return zszmDm;
            }

            public String getZszmMc() {
                return zszmMc;
            }

            public void setJmqse(String jmqse) {
                this.jmqse = jmqse;
            }

            public void setJmszldm(String jmszldm) {
                this.jmszldm = jmszldm;
            }

            public void setJsgj(String jsgj) {
                this.jsgj = jsgj;
            }

            public void setJsyj(double jsyj) {
                this.jsyj = jsyj;
            }

            public void setPhjmsbl(double phjmsbl) {
                this.phjmsbl = phjmsbl;
            }

            public void setPhjmszldm(String phjmszldm) {
                this.phjmszldm = phjmszldm;
            }

            public void setQzd(String qzd) {
                this.qzd = qzd;
            }

            public void setSe(String se) {
                this.se = se;
            }

            public void setZsl(String zsl) {
                this.zsl = zsl;
            }

            public void setZspmDm(String zspmDm) {
                this.zspmDm = zspmDm;
            }

            public void setZspmMc(String zspmMc) {
                this.zspmMc = zspmMc;
            }

            public void setZsxmDm(String zsxmDm) {
                this.zsxmDm = zsxmDm;
            }

            public void setZsxmMc(String zsxmMc) {
                this.zsxmMc = zsxmMc;
            }

            public void setZszmDm(String zszmDm) {
                this.zszmDm = zszmDm;
            }

            public void setZszmMc(String zszmMc) {
                this.zszmMc = zszmMc;
            }
        }
    }

    /**
     * Static nested holder of four String fields, attached through setDtwd; nothing here requires
     * any of them, and all start as null.
     */
    public static class DtwdBean {

        private String djxh;
        private String wdczryuuidxh;
        private String wddm;
        private String wdmc;

        public String getDjxh() {
            return djxh;
        }

        public String getWdczryuuidxh() {
            return wdczryuuidxh;
        }

        public String getWddm() {
            return wddm;
        }

        public String getWdmc() {
            return wdmc;
        }

        public void setDjxh(String djxh) {
            this.djxh = djxh;
        }

        public void setWdczryuuidxh(String wdczryuuidxh) {
            this.wdczryuuidxh = wdczryuuidxh;
        }

        public void setWddm(String wddm) {
            this.wddm = wddm;
        }

        public void setWdmc(String wdmc) {
            this.wdmc = wdmc;
        }
    }

    /**
     * One row of hwmxJa. Here je and zsl are doubles that default to 0.0, while the other fields,
     * including se, sl and totalPrice, are Strings that default to null.
     */
    public static class HwmxJaBean {

        private String collectionOfItems;
        private String dj;
        private String dw;
        /**
         * Because je is a double, values such as 0.1 are stored in binary floating point, so
         * totals over many rows can drift; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double je;
        private String levyItemCode;
        private String lx;
        private String mc;
        private String se;
        private String sl;
        private String status;
        private String totalPrice;
        private String xse;
        private double zsl;

        public String getCollectionOfItems() {
            return collectionOfItems;
        }

        public String getDj() {
            return dj;
        }

        public String getDw() {
            return dw;
        }

        public double getJe() {
            return je;
        }

        public String getLevyItemCode() {
            return levyItemCode;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public String getSe() {
            return se;
        }

        public String getSl() {
            return sl;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getXse() {
            return xse;
        }

        public double getZsl() {
            return zsl;
        }

        public void setCollectionOfItems(String collectionOfItems) {
            this.collectionOfItems = collectionOfItems;
        }

        public void setDj(String dj) {
            this.dj = dj;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public void setLevyItemCode(String levyItemCode) {
            this.levyItemCode = levyItemCode;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setSe(String se) {
            this.se = se;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setXse(String xse) {
            this.xse = xse;
        }

        /**
         * Takes a double, whereas setZsl on the outer class and on ZspmListBean takes a String, so
         * one value cannot set all three without conversion.
         */
        public void setZsl(double zsl) {
            this.zsl = zsl;
        }
    }
}
