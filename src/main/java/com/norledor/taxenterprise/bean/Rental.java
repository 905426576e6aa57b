/*
 * Flat holder of thirteen text values with a getter and a setter for each; it neither extends
 * BaseBean nor implements Serializable, and nothing is validated or converted, so unset values
 * read as null.
 */
package com.norledor.taxenterprise.bean;

/**
 * Seven of its names (dk, fwczlb, htje, htyxqq, htyxqz, sfzzhu and zl) match fields of
 * PrivateRentalBean.ContentBean.DkjListBean, while close ones such as shijc and sjc differ, so
 * copying between the two by property name carries only those seven.
 */
public class Rental {
    private String bckprqq;
    private String bckprqz;
    private String dk;
    private String fwczlb;
    private String htje;
    private String htyxqq;
    private String htyxqz;
    private String kjfnsrsbh;
    private String qxjc;
    private String sfsfczhu;
    private String sfzzhu;
    private String shijc;
    private String zl;

    public String getBckprqq() {
        return bckprqq;
    }

    public String getBckprqz() {
        return bckprqz;
    }

    public String getDk() {
        return dk;
    }

    public String getFwczlb() {
        return fwczlb;
    }

    public String getHtje() {
        return htje;
    }

    public String getHtyxqq() {
        return htyxqq;
    }

    public String getHtyxqz() {
        return htyxqz;
    }

    public String getKjfnsrsbh() {
        return kjfnsrsbh;
    }

    public String getQxjc() {
        return qxjc;
    }

    public String getSfsfczhu() {
        return sfsfczhu;
    }

    public String getSfzzhu() {
        return sfzzhu;
    }

    public String getShijc() {
        return shijc;
    }

    public String getZl() {
        return zl;
    }

    public void setBckprqq(String bckprqq) {
        this.bckprqq = bckprqq;
    }

    public void setBckprqz(String bckprqz) {
        this.bckprqz = bckprqz;
    }

    public void setDk(String dk) {
        this.dk = dk;
    }

    public void setFwczlb(String fwczlb) {
        this.fwczlb = fwczlb;
    }

    public void setHtje(String htje) {
        this.htje = htje;
    }

    public void setHtyxqq(String htyxqq) {
        this.htyxqq = htyxqq;
    }

    public void setHtyxqz(String htyxqz) {
        this.htyxqz = htyxqz;
    }

    public void setKjfnsrsbh(String kjfnsrsbh) {
        this.kjfnsrsbh = kjfnsrsbh;
    }

    public void setQxjc(String qxjc) {
        this.qxjc = qxjc;
    }

    public void setSfsfczhu(String sfsfczhu) {
        this.sfsfczhu = sfsfczhu;
    }

    public void setSfzzhu(String sfzzhu) {
        this.sfzzhu = sfzzhu;
    }

    public void setShijc(String shijc) {
        this.shijc = shijc;
    }

    /**
     * Like every setter here, this stores any String as given, including null or empty, so any
     * parsing or checking of these values must happen in the calling code.
     */
    public void setZl(String zl) {
        this.zl = zl;
    }
}
