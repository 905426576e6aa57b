/*
 * Holds one flat record of twenty fields parsed straight from JSON, with no returnCode,
 * returnMessage or nested content. It can be filled as a single item with toBean or, for a JSON
 * array of such records, with toList. Both methods are inherited from BaseBean and use this
 * runtime class as the target. Every field except je is a String.
 */
package com.norledor.taxenterprise.bean;

public class DetailsBean extends BaseBean {

    private String bckprqq;
    private String bckprqz;
    private String collectionOfItems;
    private String dj;
    private String dw;
    private String ggxh;
    private String hwmc;
    /**
     * The only numeric field. A missing key leaves 0.0, which reads the same as an explicit zero.
     * Values held as a double can also carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double je;
    private String jldw;
    private String levyItemCode;
    private String lx;
    private String mc;
    private String pmbz;
    private String se;
    private String sl;
    /**
     * Free text, and nothing here limits it to a fixed set of values.
     */
    private String status;
    /**
     * Stored as text, unlike je, so any arithmetic between the two first needs an explicit parse
     * of this value. A blank or non-numeric string fails at that parse, not while the JSON is
     * read.
     */
    private String totalPrice;
    private String uuidxh;
    private String xse;
    private String zsl;

    public String getBckprqq() {
        return bckprqq;
    }

    public String getBckprqz() {
        return bckprqz;
    }

    public String getCollectionOfItems() {
        return collectionOfItems;
    }

    public String getDj() {
        return dj;
    }

    public String getDw() {
        return dw;
    }

    public String getGgxh() {
        return ggxh;
    }

    public String getHwmc() {
        return hwmc;
    }

    public double getJe() {
        return je;
    }

    public String getJldw() {
        return jldw;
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

    public String getPmbz() {
        return pmbz;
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

    public String getUuidxh() {
        return uuidxh;
    }

    public String getXse() {
        return xse;
    }

    public String getZsl() {
        return zsl;
    }

    public void setBckprqq(String bckprqq) {
        this.bckprqq = bckprqq;
    }

    public void setBckprqz(String bckprqz) {
        this.bckprqz = bckprqz;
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

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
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

    public void setPmbz(String pmbz) {
        this.pmbz = pmbz;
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

    public void setUuidxh(String uuidxh) {
        this.uuidxh = uuidxh;
    }

    public void setXse(String xse) {
        this.xse = xse;
    }

    public void setZsl(String zsl) {
        this.zsl = zsl;
    }
}
