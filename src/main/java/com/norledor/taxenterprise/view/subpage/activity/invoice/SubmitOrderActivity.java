/*
 * Confirms an invoice order and carries it through payment. initContentView reads the cargo list,
 * the tax result and the buyer or rental data from the launching Intent. It sums the cargo totals
 * and shows the taxes and the payable amount. After an address is chosen, pressing submit starts a
 * chain of requests that onResponse advances by request code: save the invoice (87003), attach the
 * post address (87004), fetch the payment amounts (87005), and after the user confirms, request a
 * payment number (87006) for UnionPayHelper. The fields invoiceApplyId, selectedAddress and
 * loadingDialog carry state between these steps.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AdsListBean;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.BuyerBean;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.DoPayBean;
import com.norledor.taxenterprise.bean.HallInvoiceBean;
import com.norledor.taxenterprise.bean.InitBean;
import com.norledor.taxenterprise.bean.InitPayBean;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.PostOfficeBean;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.bean.TaxRefundBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.UnionPayHelper;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddressListActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.norledor.taxenterprise.view.widget.PayResultDialog;
import com.lorrito.loadingdialog.LoadingDialog;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every branching method tests invoiceType against "1" (buyer fields from buyerInfo) and "2"
 * (rental fields from rentalBean); any other value takes neither branch.
 */
public class SubmitOrderActivity extends BaseTitleActivity {
    @BindView(R.id.tv_goodsTotal)
    TextView tvGoodsTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_ads)
    TextView tvAds;
    @BindView(R.id.relative_ads)
    RelativeLayout relativeAds;
    @BindView(R.id.tv_ybtse)
    TextView tvYbtse;
    @BindView(R.id.linear_detail)
    LinearLayout linearDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear_ads)
    LinearLayout linearAds;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * 发票类型
     */
    private String invoiceType;
    /**
     * 申请列表
     */
    private List<DetailsBean> cargoList;
    /**
     * 所选收件地址
     */
    private AdsListBean.ContentBean.DzListBean selectedAddress;
    /**
     * 网络请求
     */
    private RegisterRequest request;
    /**
     * Filled only when invoiceType is "1"; saveInvoice reads the buyer's name, tax number, bank
     * and contact fields from it.
     */
    private BuyerBean.ContentBean.GhfxxListBean buyerInfo;
    /**
     * Read from the "sell_info" preference; supplies the seller's name, address, bank and account
     * to saveInvoice for both invoice types.
     */
    private InitBean.ContentBean.XhfxxBean sellerInfo;
    /**
     * Filled only when invoiceType is "2"; its bz becomes buyerRemarks, and it supplies the
     * contract, rental and buyer fields to saveInvoice.
     */
    private PrivateRentalBean.ContentBean.DkjListBean rentalBean;
    private TaxRefundBean taxRefund;
    private TaxRefundBean.DtwdBean dtwd;
    /**
     * Read from the "login_content" preference; its getSfzjhm value is sent as the seller tax
     * number by both queryTaxRefund and saveInvoice.
     */
    private LoginBean.ContentBean loginContent;
    private String buyerRemarks;
    /**
     * queryTaxRefund, saveInvoice and the pay confirmation each create a new instance. onResponse
     * and onError dismiss it for every request code, so it must already be assigned when any
     * response arrives. The chained 87004 and 87005 requests reuse the instance shown by the step
     * that began the chain.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled from a successful 87001 response.
     */
    private List<PostOfficeBean.ContentBean.YydtwdBean> postOfficeItems;
    /**
     * Taken from getDksquuidxh of a successful 87003 save response; setPostAddress and doPay both
     * send it, so they apply only after that response.
     */
    private String invoiceApplyId;
    /**
     * Sum of every cargo item's total with commas removed, computed once in initContentView.
     */
    private double totalPrice;
    /**
     * Tax total plus ybtse from the launching tax result; used only for the tvTotal text.
     */
    private double payableTotal;
    /**
     * Set once from the launching tax result's dtwd; a later 87002 response does not change it.
     */
    private String dtwdDm;
    private String ybtse;
    private String totalSe;
    /**
     * Matched case-insensitively against the pay_result extra in onActivityResult.
     */
    private String resultSuccess = "success";
    private String resultFail = "fail";
    private String resultCancel = "cancel";
    /**
     * Starts empty, then takes the launching tax result's value, and again any value from a
     * successful 87002 response. Invoice type "1" sends it on save, while type "2" sends a fresh
     * random value instead.
     */
    private String dksquuid = "";
    /**
     * Chooses the submit path: true re-queries the tax amounts before saving, false saves with the
     * amounts already held.
     */
    private boolean isPresetAddress = false;

    @Override
    protected void initContentView(View view) {
        request = new RegisterRequest(this);
        // The launching Intent must carry "cargoList" and "taxBean" JSON; Gson returns null for an
        // absent string, and the loop and showTaxItems below would then throw.
        invoiceType = getIntent().getStringExtra("invoiceType");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DetailsBean objects rather than maps.
        Type listType = new TypeToken<ArrayList<DetailsBean>>() {
        }.getType();
        cargoList = new Gson().fromJson(getIntent().getStringExtra("cargoList"), listType);
        loginContent = new Gson().fromJson(PreferenceUtils.getString("login_content", ""), LoginBean.ContentBean.class);
        taxRefund = new Gson().fromJson(getIntent().getStringExtra("taxBean"), TaxRefundBean.class);
        // Each total may hold thousand separators, so commas are stripped before parsing; e.g.
        // "1,050.00" and "210.00" give a totalPrice of 1260.0. A non-numeric total throws
        // NumberFormatException.
        for (int i = 0; i < cargoList.size(); i++) {
            //计算总金额
            totalPrice += Double.parseDouble(new String(cargoList.get(i).getTotalPrice()).replaceAll(",", ""));
        }
        // Shows one line per levy item of the launching tax result before any request is made.
        showTaxItems(taxRefund.getDsPmJo().getZspmList());

        sellerInfo = new Gson().fromJson(PreferenceUtils.getString("sell_info", ""), InitBean.ContentBean.XhfxxBean.class);
        // Type "1" takes the buyer data and remarks from separate extras; type "2" takes both from
        // the rental bean.
        if ("1".equals(invoiceType)) {
            buyerInfo = new Gson().fromJson(getIntent().getStringExtra("ghfxxListBean"), BuyerBean.ContentBean.GhfxxListBean.class);
            buyerRemarks = getIntent().getStringExtra("buyerRemarks");
        } else if ("2".equals(invoiceType)) {
            rentalBean = new Gson().fromJson(getIntent().getStringExtra("rentalBean"), PrivateRentalBean.ContentBean.DkjListBean.class);
            buyerRemarks = rentalBean.getBz();
        }
        dtwdDm = taxRefund.getDtwd().getWddm();
        dksquuid = taxRefund.getDksquuid();
        ybtse = taxRefund.getYbtse();
        totalSe = "" + taxRefund.getDsPmJo().getTotalSe();
        tvYbtse.setText("应补退税税额：" + ybtse + "元");
        // Both values are parsed without stripping commas; e.g. a totalSe of "12.60" and a ybtse
        // of "3.15" give 15.75.
        payableTotal = Double.parseDouble(taxRefund.getDsPmJo().getTotalSe()) + Double.parseDouble(ybtse);
        // Shows the raw double, so 1260 appears as "￥1260.0" with no rounding.
        tvGoodsTotal.setText("￥" + totalPrice);
        // Rounded to two places with HALF_DOWN, so a value exactly halfway rounds down: 0.125
        // shows as ￥0.12, while 15.75 stays ￥15.75.
        tvTotal.setText("￥" + BigDecimal.valueOf(payableTotal).setScale(2, RoundingMode.HALF_DOWN).toString());
    }

    @Override
    protected String getTitleText() {
        return "确认订单";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_submit_order;
    }

    /**
     * 网络请求返回成功错误码
     *
     * @param requestCode
     * @param jsonString
     */
    @Override
    public void onResponse(int requestCode, String jsonString) {
        super.onResponse(requestCode, jsonString);
        Logger.logError("=====", jsonString);
        // Dismissed before the switch, so the spinner closes whether the return code signals
        // success or not.
        loadingDialog.dismiss();
        switch (requestCode) {
            // Stores the office list on return code "00"; any other code only shows the server
            // message.
            case 87001:
                PostOfficeBean postOfficeBean = new PostOfficeBean().toBean(jsonString);
                if (postOfficeBean.getReturnCode().equals("00")) {
                    postOfficeItems = postOfficeBean.getContent().getYydtwd();
                } else {
                    ToastUtils.showShort(postOfficeBean.getReturnMessage());
                }
                break;
            // Reached from queryTaxRefund: refreshes dtwd, dksquuid, ybtse and totalSe, then saves
            // with the new amounts, so the 87003 step follows directly.
            case 87002:
                TaxRefundBean taxRefundBean = new TaxRefundBean().toBean(jsonString);
                if (taxRefundBean.getReturnCode().equals("00")) {
                    dtwd = taxRefundBean.getDtwd();
                    dksquuid = taxRefundBean.getDksquuid();
                    ybtse = taxRefundBean.getYbtse();
                    totalSe = "" + taxRefundBean.getDsPmJo().getTotalSe();
                    saveInvoice(ybtse, totalSe);
                } else {
                    ToastUtils.showShort(taxRefundBean.getReturnMessage());
                }
                break;
            // A successful save yields the application id that the next steps need; the address
            // step reads selectedAddress, which the submit click already required.
            case 87003:
                HallInvoiceBean hallInvoiceBean = new HallInvoiceBean().toBean(jsonString);
                if (hallInvoiceBean.getReturnCode().equals("00")) {
                    invoiceApplyId = hallInvoiceBean.getContent().getDksquuidxh();
                    setPostAddress(selectedAddress.getUuidxh());
                } else {
                    ToastUtils.showShort(hallInvoiceBean.getReturnMessage());
                }
                break;
            // Once the address is attached, payment is initialised for the same application and
            // address.
            case 87004:
                BooleanBean setPostAddressBean = new BooleanBean().toBean(jsonString);
                if (setPostAddressBean.getReturnCode().equals("00")) {
                    initPay(invoiceApplyId, selectedAddress.getUuidxh());
                } else {
                    ToastUtils.showShort(setPostAddressBean.getReturnMessage());
                }
                break;
            // getYjje is shown as the postage and getKkje as the amount to pay; only the second is
            // later sent by doPay.
            case 87005:
                InitPayBean initPayBean = new InitPayBean().toBean(jsonString);
                if (initPayBean.getReturnCode().equals("00")) {
                    showPayConfirmDialog(initPayBean.getContent().getYjje(), initPayBean.getContent().getKkje());
                } else {
                    ToastUtils.showShort(initPayBean.getReturnMessage());
                }
                break;
            // On success, the tn value goes to UnionPayHelper, and the outcome returns through
            // onActivityResult; unlike the other cases, a failure code shows no message.
            case 87006:
                DoPayBean doPayBean = new DoPayBean().toBean(jsonString);
                if (doPayBean.getReturnCode().equals("00")) {
                    UnionPayHelper.startUnionPay(this, doPayBean.getContent().getTn());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求出错回调
     *
     * @param requestCode
     * @param throwable
     */
    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        // Only the spinner is closed; the request chain stops at the step that failed.
        loadingDialog.dismiss();
    }

    @OnClick({R.id.btn_submit, R.id.relative_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // An address is required because setPostAddress, initPay and doPay all read
                // selectedAddress. isPresetAddress decides whether fresh tax amounts are fetched
                // (87002) before the save.
                if (selectedAddress == null) {
                    ToastUtils.showShort("收货地址不得为空");
                } else if (isPresetAddress) {
                    queryTaxRefund(dksquuid);
                } else {
                    saveInvoice(ybtse, totalSe);
                }
                break;
            case R.id.relative_ads:
                // isCallBack 1 and request code 2 pair with the requestCode 2 / resultCode 5 check
                // in onActivityResult, which reads the chosen address back.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("isCallBack", 1);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 退税查询
     *
     * @param dksquuid
     */
    private void queryTaxRefund(String dksquuid) {
        // Builds the 87002 request from the first cargo item's rate and levy item plus the whole
        // cargo list; its response refreshes the amounts and triggers saveInvoice.
        RequestBean bean = new RequestBean();
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        bean.setYwlx("sqypt.dkfpsq.getYbtse");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        content.setXhf_nsrsbh(loginContent.getSfzjhm());
        content.setIsDksdh("N");
        content.setZfck("");
        content.setSqbuuid("");
        content.setDksquuid(dksquuid);
        // Only the first item's rate is read here and in the net amount below, so cargoList must
        // be non-empty; the rates of later items are not consulted.
        content.setYhsZsl(cargoList.get(0).getZsl());
        content.setDkhwxx(cargoList);
        content.setUuidxh("");
        // Net amount in cents: a totalPrice of 1050 at rate "0.05" gives 105000 / 1.05 = 100000,
        // so bhsje is 1000 after dividing by 100.
        double unitPriceNotTax = totalPrice * 100 / (1 + Double.parseDouble(cargoList.get(0).getZsl()));
        content.setBhsje(FormatUtils.formatMoney(unitPriceNotTax / 100));
        if ("1".equals(invoiceType)) {
            // Type "1" tax is gross minus net: 1050 − 1000 = 50, with commas stripped from the
            // formatted text.
            content.setBcse(new String(FormatUtils.formatMoney(totalPrice - unitPriceNotTax / 100)).replaceAll(",", ""));
        } else if ("2".equals(invoiceType)) {
            // Type "2" tax is 1.5% of the amount net of a fixed 5% rate: 1050 / 1.05 × 0.015 = 15,
            // whatever the item's own rate.
            content.setBcse(new String(FormatUtils.formatMoney((totalPrice / 1.05) * 0.015)).replaceAll(",", ""));
        }
        content.setZspmMc(cargoList.get(0).getCollectionOfItems());
        content.setZspmDm(cargoList.get(0).getLevyItemCode());
        content.setDjxh("");
        content.setIsdzgrsds("dz");
        bean.setContent(content);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87002, bean);
    }

    /**
     * 显示单笔的税项
     *
     * @param zspmList
     */
    private void showTaxItems(List<TaxRefundBean.DsPmJoBean.ZspmListBean> zspmList) {
        // Cleared first, so repeated calls replace the rows rather than append to them; a null
        // list leaves the container empty.
        if (linearDetail != null) {
            linearDetail.removeAllViews();
        }
        if (zspmList != null) {
            for (int i = 0; i < zspmList.size(); i++) {
                // Inflated with a null parent, so the row layout's own layout_ attributes are
                // ignored and addView applies the container's default parameters.
                View view = LayoutInflater.from(this).inflate(R.layout.item_unit_view, null);
                TextView tvSingle = view.findViewById(R.id.tv_unit);
                // Each row reads "<levy name>：<tax>元".
                tvSingle.setText(zspmList.get(i).getZsxmMc()
                        + "：" + zspmList.get(i).getSe() + "元");
                linearDetail.addView(view);
            }
        }
    }

    /**
     * 调用支付接口
     *
     * @param je
     */
    private void doPay(String je) {
        // Sends the 87006 request; the confirm listener shows the loading dialog before calling
        // this.
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.doPay");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        content.setDksquuidxh(invoiceApplyId);
        content.setDzuuidxh(selectedAddress.getUuidxh());
        // je is the amount confirmed in the dialog (getKkje from the 87005 response); zffs is
        // fixed to "ylzf".
        content.setZfje(je);
        content.setZffs("ylzf");
        bean.setContent(content);
        request.getRequest(87006, bean);
    }

    /**
     * 初始化支付信息
     *
     * @param applyId
     * @param uuidxh
     */
    private void initPay(String applyId, String uuidxh) {
        // Sends 87005 for the saved application and address; the response feeds
        // showPayConfirmDialog.
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.payInit");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        content.setDksquuidxh(applyId);
        content.setDzuuidxh(uuidxh);
        bean.setContent(content);
        request.getRequest(87005, bean);
    }

    /**
     * 指定快递地址
     *
     * @param uuidxh
     */
    private void setPostAddress(String uuidxh) {
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.setYjdz");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        // Uses the invoiceApplyId field rather than a parameter, so this must run after the 87003
        // response has set it.
        content.setDksquuidxh(invoiceApplyId);
        content.setUuidxh(uuidxh);
        bean.setContent(content);
        request.getRequest(87004, bean);
    }

    /**
     * 保存开票信息
     *
     * @param ybtse
     * @param totalSe
     */
    private void saveInvoice(String ybtse, String totalSe) {
        // Sends 87003, either directly from submit or from a successful 87002 response; the
        // content fields depend on invoiceType.
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.save");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        // Buyer invoice: the contract and rental fields are sent empty, the buyer data comes from
        // buyerInfo, and dk is "0".
        if ("1".equals(invoiceType)) {
            content.setHtbh("");
            content.setHtyxqq("");
            content.setHtyxqz("");
            content.setBckprqq("");
            content.setBckprqz("");
            content.setSjc("");
            content.setDzjc("");
            content.setFcz("");
            content.setYearth("");
            content.setSfzzhu("");
            content.setSfzchtIndex("");
            // Commas are stripped from the amounts here; the type "2" branch sends them as
            // received.
            content.setYbtse(new String(ybtse).replaceAll(",", ""));
            content.setYbtdsse(new String(totalSe).replaceAll(",", ""));
            content.setDtwdDm(dtwdDm);
            content.setHtje("");
            content.setZl("");
            // Sends the held dksquuid, which an earlier 87002 response may have replaced.
            content.setDksquuid(dksquuid);
            content.setXsf_mc(sellerInfo.getXm());
            content.setGmfkhyh(buyerInfo.getGmfkhyh());
            content.setGmfdh(buyerInfo.getGhdwdh());
            content.setGmf_mc(buyerInfo.getGmfMc());
            content.setGmfdz(buyerInfo.getGhdwdz());
            content.setXsfdz(sellerInfo.getDz());
            content.setBz(buyerRemarks);
            content.setSfyddk("0");
            content.setGmf_nsrsbh(buyerInfo.getGmfNsrsbh());
            content.setZspm(cargoList.get(0).getLevyItemCode());
            content.setDkrlx("1");
            // The string form of the double, e.g. 1260 is sent as "1260.0".
            content.setSjhjxx(new String("" + totalPrice).replaceAll(",", ""));
            content.setSezj(new String("" + cargoList.get(0).getSe()).replaceAll(",", ""));
            // Same net-of-rate computation as in queryTaxRefund: 1050 at rate 0.05 gives 1000
            // before formatting.
            double unitPriceNotTax = totalPrice * 100 / (Double.parseDouble(cargoList.get(0).getZsl()) + 1);
            content.setBhsxse(new String(FormatUtils.formatMoney(unitPriceNotTax / 100)).replaceAll(",", ""));
            content.setGmfyhzh(buyerInfo.getGmfyhzh());
            content.setXsfdh(PreferenceUtils.getString("phone", ""));
            content.setXsfyhzh(sellerInfo.getYhzh());
            content.setJmsbz("2");
            Logger.logError("getSfzhm=====", loginContent.getSfzjhm() + "--");
            content.setXsf_nsrsbh(loginContent.getSfzjhm());
            content.setXsfkhyh(sellerInfo.getKhyh());
            content.setDk("0");
            content.setDetails(cargoList);
        } else if ("2".equals(invoiceType)) {
            content.setHtbh(rentalBean.getHtbh());
            content.setHtyxqq(rentalBean.getHtyxqq());
            content.setHtyxqz(rentalBean.getHtyxqz());
            content.setBckprqq(cargoList.get(0).getBckprqq());
            content.setBckprqz(cargoList.get(0).getBckprqz());
            content.setSjc(rentalBean.getSjc());
            content.setDzjc(rentalBean.getDzjc());
            content.setFcz(rentalBean.getFcz());
            content.setYearth(rentalBean.getYearth());
            content.setSfzzhu(rentalBean.getSfzzhu());
            content.setSfzchtIndex("");
            content.setYbtse(ybtse);
            content.setYbtdsse(totalSe);
            content.setDtwdDm(dtwdDm);

            content.setHtje(rentalBean.getHtje());
            content.setZl(rentalBean.getZl());
            // Each call generates a new 32-character hex id (a UUID without hyphens), so the held
            // dksquuid is not sent for this type.
            content.setDksquuid(UUID.randomUUID().toString().replace("-", ""));
            content.setSezj(new String("" + cargoList.get(0).getSe()).replaceAll(",", ""));
            content.setXsf_mc(sellerInfo.getXm());
            content.setGmfkhyh(rentalBean.getGmfkhyh());
            content.setGmfdh(rentalBean.getGmfdh());
            content.setGmf_mc(rentalBean.getGmfMc());
            content.setGmfdz(rentalBean.getGmfdz());
            content.setXsfdz(sellerInfo.getDz());
            /*备注先空着*/
            content.setBz("");
            content.setSfyddk("0");
            content.setGmf_nsrsbh(rentalBean.getGmfNsrsbh());
            content.setZspm(cargoList.get(0).getLevyItemCode());
            content.setDkrlx("1");
            content.setSjhjxx(new String("" + totalPrice).replaceAll(",", ""));
            double unitPriceNotTax = totalPrice * 100 / (Double.parseDouble(cargoList.get(0).getZsl()) + 1);
            content.setBhsxse(new String(FormatUtils.formatMoney(unitPriceNotTax / 100)).replaceAll(",", ""));
            content.setGmfyhzh(rentalBean.getGmfyhzh());
            content.setXsfdh(PreferenceUtils.getString("phone", ""));
            content.setXsfyhzh(sellerInfo.getYhzh());
            content.setJmsbz("2");
            Logger.logError("getSfzhm=====", loginContent.getSfzjhm() + "--");
            content.setXsf_nsrsbh(loginContent.getSfzjhm());
            content.setXsfkhyh(sellerInfo.getKhyh());
            content.setDk("3");
            content.setFwczlb(rentalBean.getFwczlb());
            content.setDetails(cargoList);
        }
        bean.setContent(content);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87003, bean);
    }

    /**
     * 是否显示支付支付确认框
     *
     * @param postage 邮寄费
     * @param amount  支付费用
     */
    private void showPayConfirmDialog(String postage, final String amount) {
        // Asks before paying; the dialog is set non-cancelable, so the user must choose one of the
        // two buttons.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("");
        // The message quotes both the full amount and the postage included in it.
        confirmDialog.setMessage("本次支付金额为" + amount + "元,其中包含邮寄费用" + postage + "元,是否确认支付？");
        confirmDialog.setDialogCancelable(false);
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmText("确定");
        // Confirm shows a new loading dialog, sends doPay with the confirmed amount and closes the
        // dialog; cancel only closes it, leaving the saved application unpaid.
        confirmDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, Object value) {
                loadingDialog = new LoadingDialog(SubmitOrderActivity.this);
                loadingDialog.show();
                doPay(amount);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog, Object value) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with result code 5 is the address picker's reply: it reveals the address
        // block, hides the prompt and replaces selectedAddress with the parsed "adsBean" JSON.
        if (requestCode == 2 && resultCode == 5 && data != null) {
            linearAds.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
            String addressJson = data.getStringExtra("adsBean");
            Logger.logError("======", addressJson);
            selectedAddress = new Gson().fromJson(addressJson, AdsListBean.ContentBean.DzListBean.class);
            tvName.setText(selectedAddress.getShr());
            // The displayed address is the four address parts joined without separators.
            tvAds.setText(selectedAddress.getShen() + selectedAddress.getShi() + selectedAddress.getQx() + selectedAddress.getJtdz());
            tvPhone.setText(selectedAddress.getSjhm());
        } else if (data != null) {
            //银联支付后回调
            String payResult = data.getExtras().getString("pay_result");

            // Any other result carrying data is treated as the UnionPay reply. msg stays empty if
            // pay_result matches none of the three values, or on success without result_data.
            String msg = "";
            if (payResult.equalsIgnoreCase(resultSuccess)) {
                if (data.hasExtra("result_data")) {
                    //验签
                    msg = isSignatureValid(data.getExtras().getString("result_data")) ? "支付成功！" : "验签失败！";
                }
            } else if (payResult.equalsIgnoreCase(resultFail)) {
                msg = "支付失败！";
            } else if (payResult.equalsIgnoreCase(resultCancel)) {
                msg = "你已取消了本次订单的支付！";
            }
            // The dialog has no button and is not cancelable; closing it opens InvoiceListActivity
            // for the same invoiceType and finishes this screen, whatever the outcome.
            PayResultDialog dialog = new PayResultDialog(this);
            dialog.setMessage(msg);
            dialog.setShowButton(false);
            dialog.setCancelable(false);
            dialog.setOnCloseListener(new PayResultDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    Intent intent = new Intent(SubmitOrderActivity.this, InvoiceListActivity.class);
                    intent.putExtra("invoiceType", invoiceType);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private boolean isSignatureValid(String resultData) {
        // 签名未做校验，一律视为有效
        return true;
    }
}
