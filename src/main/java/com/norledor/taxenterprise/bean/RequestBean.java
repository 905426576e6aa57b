/*
 * Holds a request as plain mutable state. The outer object carries four strings and one nested
 * ContentBean. ContentBean carries a long run of string fields, two int paging fields, two lists
 * of DetailsBean and one Rental. No method validates, converts or copies anything: each setter
 * stores its argument as given and each getter returns the stored value, so any rule on the values
 * lives in whatever code fills or reads these objects. A fresh instance has every reference field
 * null and both int fields 0 until setters run.
 */
package com.norledor.taxenterprise.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so callers create an empty object and fill it
 * through setters; nothing here is filled in automatically.
 */
public class RequestBean {

    /**
     * Not created by this class: it stays null until setContent runs, so every reader of
     * getContent must allow for a null payload.
     */
    private ContentBean content;
    /**
     * sssf, userId and ywlx are free-form strings with no format or length check; each starts as
     * null, not as an empty string.
     */
    private String sssf;
    private String userId;
    private String ywlx;

    /**
     * Returns the same ContentBean instance held in the field, not a copy, so edits made through
     * the result change this request too.
     */
    public ContentBean getContent() {
        return content;
    }

    public String getSssf() {
        return sssf;
    }

    public String getUserId() {
        return userId;
    }

    public String getYwlx() {
        return ywlx;
    }

    /**
     * Accepts null, which puts content back into its unset state. Storing one ContentBean in two
     * RequestBeans makes both share every later change to it.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSssf(String sssf) {
        this.sssf = sssf;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    /**
     * Static nested class, so it can be built on its own as new RequestBean.ContentBean() and
     * holds no link to an enclosing RequestBean. Its simple name clashes with
     * ServiceBean.ContentBean, so code that uses both must qualify at least one of them.
     */
    public static class ContentBean {

        private String bckprqq;
        private String bckprqz;
        private String bcse;
        private String bhsje;
        private String bhsxse;
        private String bz;
        private String client;
        private String cllx;
        private String djxh;
        private String dk;
        private String dkrlx;
        private String dksquuid;
        private String dksquuidxh;
        private String dtwdDm;
        private String dzjc;
        private String dzuuidxh;
        private String fcz;
        private String fwczlb;
        private String ghfxx;
        private String gmf_mc;
        private String gmf_nsrsbh;
        private String gmfdh;
        private String gmfdz;
        private String gmfkhyh;
        private String gmfyhzh;
        private String htbh;
        private String htcjtx;
        private String htje;
        private String htyxqq;
        private String htyxqz;
        private String isDksdh;
        private String isdefault;
        private String isdzgrsds;
        private String jmsbz;
        private String jshj;
        private String jtdz;
        private String kddh;
        private String kdgs;
        private String lxrsjhm;
        private String mrdt;
        private String newFlag;
        /**
         * Primitive int, so unlike the string fields it cannot be null: an unset value reads as 0
         * and cannot be told apart from an explicit 0.
         */
        private int pageNumber;
        /**
         * Also 0 when never set, and no bound is enforced, so any caller that divides by it or
         * pages with it must handle 0 and negative values itself.
         */
        private int pageSize;
        private String password;
        private String qx;
        private String sezj;
        private String sfyddk;
        private String sfzchtIndex;
        private String sfzfmz;
        private String sfzjhm;
        private String sfzzhu;
        private String sfzzmz;
        private String shdw;
        private String shen;
        private String shi;
        private String shr;
        private String sjc;
        private String sjhjxx;
        private String sjhm;
        private String sjyzm;
        private String spxx;
        private String sqbuuid;
        private String sqdzt;
        private String sqrqq;
        private String sqrqz;
        private String sqsm;
        private String tokenId;
        private String uuidxh;
        private String version;
        private String xhfDz;
        private String xhfKhh;
        private String xhfYhzh;
        private String xhf_nsrsbh;
        private String xhfsbh;
        private String xm;
        private String xsf_mc;
        private String xsf_nsrsbh;
        private String xsfdh;
        private String xsfdz;
        private String xsfkhyh;
        private String xsfyhzh;
        private String xzqh;
        private String xzqh_shen;
        private String xzqh_shi;
        private String ybtdsse;
        private String ybtse;
        private String yearth;
        private String yhsZsl;
        private String yqm;
        private String zffs;
        private String zfje;
        private String zl;
        private String zspm;
        private String zspmDm;
        private String zspmMc;
        /**
         * details and dkhwxx share the element type but are independent references; nothing here
         * keeps them in step or copies one into the other.
         */
        private List<DetailsBean> details;
        private List<DetailsBean> dkhwxx;
        /**
         * The only field typed as Rental; like the lists, it is stored and returned by reference,
         * and null until setSfcz runs.
         */
        private Rental sfcz;
        /**
         * The only field whose name starts with a capital letter. Its accessors getZcFlag and
         * setZcFlag still give the JavaBeans property name zcFlag, because the standard
         * decapitalizes a name whose second letter is lowercase. Tools that read fields directly
         * therefore see ZcFlag, while tools that read accessors see zcFlag.
         */
        private String ZcFlag;
        private String zfck;

        /**
         * Getters from here to getZspmMc run in alphabetical order of property name and each
         * returns its field unchanged. The accessors for details, sfcz, ZcFlag and zfck come after
         * the setter block instead, so search by name rather than by position.
         */
        public String getBckprqq() {
            return bckprqq;
        }

        public String getBckprqz() {
            return bckprqz;
        }

        public String getBcse() {
            return bcse;
        }

        public String getBhsje() {
            return bhsje;
        }

        public String getBhsxse() {
            return bhsxse;
        }

        public String getBz() {
            return bz;
        }

        public String getClient() {
            return client;
        }

        public String getCllx() {
            return cllx;
        }

        public String getDjxh() {
            return djxh;
        }

        public String getDk() {
            return dk;
        }

        /**
         * Returns the live list: adding to or clearing the result changes this bean's state. It
         * returns null if setDkhwxx was never called.
         */
        public List<DetailsBean> getDkhwxx() {
            return dkhwxx;
        }

        public String getDkrlx() {
            return dkrlx;
        }

        public String getDksquuid() {
            return dksquuid;
        }

        public String getDksquuidxh() {
            return dksquuidxh;
        }

        public String getDtwdDm() {
            return dtwdDm;
        }

        public String getDzjc() {
            return dzjc;
        }

        public String getDzuuidxh() {
            return dzuuidxh;
        }

        public String getFcz() {
            return fcz;
        }

        public String getFwczlb() {
            return fwczlb;
        }

        public String getGhfxx() {
            return ghfxx;
        }

        /**
         * The underscore stays in the accessor name, so under JavaBeans naming the property is
         * gmf_mc exactly, matching the field; the same holds for the other underscored names.
         */
        public String getGmf_mc() {
            return gmf_mc;
        }

        public String getGmf_nsrsbh() {
            return gmf_nsrsbh;
        }

        public String getGmfdh() {
            return gmfdh;
        }

        public String getGmfdz() {
            return gmfdz;
        }

        public String getGmfkhyh() {
            return gmfkhyh;
        }

        public String getGmfyhzh() {
            return gmfyhzh;
        }

        public String getHtbh() {
            return htbh;
        }

        public String getHtcjtx() {
            return htcjtx;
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

        /**
         * The type is String, not boolean, so the is prefix belongs to the property name itself:
         * this pair exposes a property called isDksdh, not dksdh.
         */
        public String getIsDksdh() {
            return isDksdh;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public String getIsdzgrsds() {
            return isdzgrsds;
        }

        public String getJmsbz() {
            return jmsbz;
        }

        public String getJshj() {
            return jshj;
        }

        public String getJtdz() {
            return jtdz;
        }

        public String getKddh() {
            return kddh;
        }

        public String getKdgs() {
            return kdgs;
        }

        public String getLxrsjhm() {
            return lxrsjhm;
        }

        public String getMrdt() {
            return mrdt;
        }

        public String getNewFlag() {
            return newFlag;
        }

        /**
         * Gives 0 for a bean whose page number was never set, the same as for one set to 0 on
         * purpose.
         */
        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPassword() {
            return password;
        }

        public String getQx() {
            return qx;
        }

        public String getSezj() {
            return sezj;
        }

        public String getSfyddk() {
            return sfyddk;
        }

        public String getSfzchtIndex() {
            return sfzchtIndex;
        }

        public String getSfzfmz() {
            return sfzfmz;
        }

        public String getSfzjhm() {
            return sfzjhm;
        }

        public String getSfzzhu() {
            return sfzzhu;
        }

        public String getSfzzmz() {
            return sfzzmz;
        }

        public String getShdw() {
            return shdw;
        }

        public String getShen() {
            return shen;
        }

        public String getShi() {
            return shi;
        }

        public String getShr() {
            return shr;
        }

        public String getSjc() {
            return sjc;
        }

        public String getSjhjxx() {
            return sjhjxx;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getSjyzm() {
            return sjyzm;
        }

        public String getSpxx() {
            return spxx;
        }

        public String getSqbuuid() {
            return sqbuuid;
        }

        public String getSqdzt() {
            return sqdzt;
        }

        public String getSqrqq() {
            return sqrqq;
        }

        public String getSqrqz() {
            return sqrqz;
        }

        public String getSqsm() {
            return sqsm;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getUuidxh() {
            return uuidxh;
        }

        public String getVersion() {
            return version;
        }

        public String getXhfDz() {
            return xhfDz;
        }

        public String getXhfKhh() {
            return xhfKhh;
        }

        public String getXhfYhzh() {
            return xhfYhzh;
        }

        /**
         * xhf_nsrsbh and xhfsbh are separate fields with separate setters; setting one leaves the
         * other unchanged, and no accessor copies between them.
         */
        public String getXhf_nsrsbh() {
            return xhf_nsrsbh;
        }

        public String getXhfsbh() {
            return xhfsbh;
        }

        public String getXm() {
            return xm;
        }

        public String getXsf_mc() {
            return xsf_mc;
        }

        public String getXsf_nsrsbh() {
            return xsf_nsrsbh;
        }

        public String getXsfdh() {
            return xsfdh;
        }

        public String getXsfdz() {
            return xsfdz;
        }

        public String getXsfkhyh() {
            return xsfkhyh;
        }

        public String getXsfyhzh() {
            return xsfyhzh;
        }

        /**
         * xzqh, xzqh_shen and xzqh_shi are three independent fields, and shen and shi are two
         * more. No accessor derives one from another or keeps them consistent.
         */
        public String getXzqh() {
            return xzqh;
        }

        public String getXzqh_shen() {
            return xzqh_shen;
        }

        public String getXzqh_shi() {
            return xzqh_shi;
        }

        public String getYbtdsse() {
            return ybtdsse;
        }

        public String getYbtse() {
            return ybtse;
        }

        public String getYearth() {
            return yearth;
        }

        public String getYhsZsl() {
            return yhsZsl;
        }

        public String getYqm() {
            return yqm;
        }

        public String getZffs() {
            return zffs;
        }

        public String getZfje() {
            return zfje;
        }

        public String getZl() {
            return zl;
        }

        public String getZspm() {
            return zspm;
        }

        public String getZspmDm() {
            return zspmDm;
        }

        public String getZspmMc() {
            return zspmMc;
        }

        /**
         * Setters from here to setZspmMc match the getters above one for one. Each stores its
         * argument as given, including null or an empty string, with no trimming and no check.
         */
        public void setBckprqq(String bckprqq) {
            this.bckprqq = bckprqq;
        }

        public void setBckprqz(String bckprqz) {
            this.bckprqz = bckprqz;
        }

        public void setBcse(String bcse) {
            this.bcse = bcse;
        }

        public void setBhsje(String bhsje) {
            this.bhsje = bhsje;
        }

        public void setBhsxse(String bhsxse) {
            this.bhsxse = bhsxse;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }

        public void setDjxh(String djxh) {
            this.djxh = djxh;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show through getDkhwxx.
         */
        public void setDkhwxx(List<DetailsBean> dkhwxx) {
            this.dkhwxx = dkhwxx;
        }

        public void setDkrlx(String dkrlx) {
            this.dkrlx = dkrlx;
        }

        public void setDksquuid(String dksquuid) {
            this.dksquuid = dksquuid;
        }

        public void setDksquuidxh(String dksquuidxh) {
            this.dksquuidxh = dksquuidxh;
        }

        public void setDtwdDm(String dtwdDm) {
            this.dtwdDm = dtwdDm;
        }

        public void setDzjc(String dzjc) {
            this.dzjc = dzjc;
        }

        public void setDzuuidxh(String dzuuidxh) {
            this.dzuuidxh = dzuuidxh;
        }

        public void setFcz(String fcz) {
            this.fcz = fcz;
        }

        public void setFwczlb(String fwczlb) {
            this.fwczlb = fwczlb;
        }

        public void setGhfxx(String ghfxx) {
            this.ghfxx = ghfxx;
        }

        public void setGmf_mc(String gmf_mc) {
            this.gmf_mc = gmf_mc;
        }

        public void setGmf_nsrsbh(String gmf_nsrsbh) {
            this.gmf_nsrsbh = gmf_nsrsbh;
        }

        public void setGmfdh(String gmfdh) {
            this.gmfdh = gmfdh;
        }

        public void setGmfdz(String gmfdz) {
            this.gmfdz = gmfdz;
        }

        public void setGmfkhyh(String gmfkhyh) {
            this.gmfkhyh = gmfkhyh;
        }

        public void setGmfyhzh(String gmfyhzh) {
            this.gmfyhzh = gmfyhzh;
        }

        public void setHtbh(String htbh) {
            this.htbh = htbh;
        }

        public void setHtcjtx(String htcjtx) {
            this.htcjtx = htcjtx;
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

        public void setIsDksdh(String isDksdh) {
            this.isDksdh = isDksdh;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public void setIsdzgrsds(String isdzgrsds) {
            this.isdzgrsds = isdzgrsds;
        }

        public void setJmsbz(String jmsbz) {
            this.jmsbz = jmsbz;
        }

        public void setJshj(String jshj) {
            this.jshj = jshj;
        }

        public void setJtdz(String jtdz) {
            this.jtdz = jtdz;
        }

        public void setKddh(String kddh) {
            this.kddh = kddh;
        }

        public void setKdgs(String kdgs) {
            this.kdgs = kdgs;
        }

        public void setLxrsjhm(String lxrsjhm) {
            this.lxrsjhm = lxrsjhm;
        }

        public void setMrdt(String mrdt) {
            this.mrdt = mrdt;
        }

        public void setNewFlag(String newFlag) {
            this.newFlag = newFlag;
        }

        /**
         * Any int is accepted, including 0 and negatives; nothing is clamped to a valid page
         * range.
         */
        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * A value of 0 is stored just like any other, so setting 0 leaves the bean looking the
         * same as one that was never set.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public void setSezj(String sezj) {
            this.sezj = sezj;
        }

        public void setSfyddk(String sfyddk) {
            this.sfyddk = sfyddk;
        }

        public void setSfzchtIndex(String sfzchtIndex) {
            this.sfzchtIndex = sfzchtIndex;
        }

        public void setSfzfmz(String sfzfmz) {
            this.sfzfmz = sfzfmz;
        }

        public void setSfzjhm(String sfzjhm) {
            this.sfzjhm = sfzjhm;
        }

        public void setSfzzhu(String sfzzhu) {
            this.sfzzhu = sfzzhu;
        }

        public void setSfzzmz(String sfzzmz) {
            this.sfzzmz = sfzzmz;
        }

        public void setShdw(String shdw) {
            this.shdw = shdw;
        }

        public void setShen(String shen) {
            this.shen = shen;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setShr(String shr) {
            this.shr = shr;
        }

        public void setSjc(String sjc) {
            this.sjc = sjc;
        }

        public void setSjhjxx(String sjhjxx) {
            this.sjhjxx = sjhjxx;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSjyzm(String sjyzm) {
            this.sjyzm = sjyzm;
        }

        public void setSpxx(String spxx) {
            this.spxx = spxx;
        }

        public void setSqbuuid(String sqbuuid) {
            this.sqbuuid = sqbuuid;
        }

        public void setSqdzt(String sqdzt) {
            this.sqdzt = sqdzt;
        }

        public void setSqrqq(String sqrqq) {
            this.sqrqq = sqrqq;
        }

        public void setSqrqz(String sqrqz) {
            this.sqrqz = sqrqz;
        }

        public void setSqsm(String sqsm) {
            this.sqsm = sqsm;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public void setUuidxh(String uuidxh) {
            this.uuidxh = uuidxh;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setXhfDz(String xhfDz) {
            this.xhfDz = xhfDz;
        }

        public void setXhfKhh(String xhfKhh) {
            this.xhfKhh = xhfKhh;
        }

        public void setXhfYhzh(String xhfYhzh) {
            this.xhfYhzh = xhfYhzh;
        }

        public void setXhf_nsrsbh(String xhf_nsrsbh) {
            this.xhf_nsrsbh = xhf_nsrsbh;
        }

        public void setXhfsbh(String xhfsbh) {
            this.xhfsbh = xhfsbh;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setXsf_mc(String xsf_mc) {
            this.xsf_mc = xsf_mc;
        }

        public void setXsf_nsrsbh(String xsf_nsrsbh) {
            this.xsf_nsrsbh = xsf_nsrsbh;
        }

        public void setXsfdh(String xsfdh) {
            this.xsfdh = xsfdh;
        }

        public void setXsfdz(String xsfdz) {
            this.xsfdz = xsfdz;
        }

        public void setXsfkhyh(String xsfkhyh) {
            this.xsfkhyh = xsfkhyh;
        }

        public void setXsfyhzh(String xsfyhzh) {
            this.xsfyhzh = xsfyhzh;
        }

        public void setXzqh(String xzqh) {
            this.xzqh = xzqh;
        }

        public void setXzqh_shen(String xzqh_shen) {
            this.xzqh_shen = xzqh_shen;
        }

        public void setXzqh_shi(String xzqh_shi) {
            this.xzqh_shi = xzqh_shi;
        }

        public void setYbtdsse(String ybtdsse) {
            this.ybtdsse = ybtdsse;
        }

        public void setYbtse(String ybtse) {
            this.ybtse = ybtse;
        }

        public void setYearth(String yearth) {
            this.yearth = yearth;
        }

        public void setYhsZsl(String yhsZsl) {
            this.yhsZsl = yhsZsl;
        }

        public void setYqm(String yqm) {
            this.yqm = yqm;
        }

        public void setZffs(String zffs) {
            this.zffs = zffs;
        }

        public void setZfje(String zfje) {
            this.zfje = zfje;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public void setZspm(String zspm) {
            this.zspm = zspm;
        }

        public void setZspmDm(String zspmDm) {
            this.zspmDm = zspmDm;
        }

        public void setZspmMc(String zspmMc) {
            this.zspmMc = zspmMc;
        }

        /**
         * Returns the stored list itself, or null until setDetails runs. A caller that checks only
         * for null will treat an empty list as present.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Stores the reference only. If details and dkhwxx are given the same list, a change made
         * through either getter shows in the other.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Returns the stored Rental instance, or null when none was set; callers reach into it
         * directly, with no copy in between.
         */
        public Rental getSfcz() {
            return sfcz;
        }

        public void setSfcz(Rental sfcz) {
            this.sfcz = sfcz;
        }

        public String getZcFlag() {
            return ZcFlag;
        }

        /**
         * The assignment needs no this prefix because the parameter zcFlag differs in case from
         * the field ZcFlag, so the field is not shadowed. Renaming the parameter to ZcFlag would
         * turn this line into a self-assignment that leaves the field unchanged.
         */
        public void setZcFlag(String zcFlag) {
            ZcFlag = zcFlag;
        }

        public String getZfck() {
            return zfck;
        }

        /**
         * zfck is set independently of zffs and zfje despite the shared prefix; none of these
         * three setters touches the others.
         */
        public void setZfck(String zfck) {
            this.zfck = zfck;
        }
    }
}
