/*
 * Shows an invoice preview and lets the user either save it to get a QR code or ask for online
 * delivery. It handles a general VAT invoice (type "1") or a private rental invoice (any other
 * type). initContentView reads the invoice type, the cargo list and the buyer or rental data from
 * the intent, and the seller and login data from preferences. showCargoList fills the goods rows
 * and sums totalAmount and totalTax. The save button's confirm dialog calls saveInvoice (request
 * 87001) or requestOnlineDelivery (87002); for type "1" a certification query (87003) may run at
 * start. onResponse dispatches on the request id: a saved invoice becomes a QR code, a delivery
 * reply opens SubmitOrderActivity, and a certification reply sets certificationStatus.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.BuyerBean;
import com.norledor.taxenterprise.bean.CertificationBean;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.HallInvoiceBean;
import com.norledor.taxenterprise.bean.InitBean;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.bean.Rental;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.bean.TaxRefundBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 增值税普通发票
 * 生成二维码的界面
 */

public class VATInvoiceDetailActivity extends BaseTitleActivity {

    @BindView(R.id.linear_cargo)
    LinearLayout linearCargo;
    @BindView(R.id.total_priceTax)
    TextView totalPriceTax;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the QR bitmap made from the save reply; onResponse makes it visible only after a
     * successful 87001 save.
     */
    @BindView(R.id.img_zxing)
    ImageView imgZxing;
    /**
     * Relabelled to lessee for invoice type "2" in initContentView; tvSeller is relabelled to
     * lessor at the same time.
     */
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    @BindView(R.id.tv_buyerID)
    TextView tvBuyerID;
    @BindView(R.id.tv_buyerAddress)
    TextView tvBuyerAddress;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_buyerBank)
    TextView tvBuyerBank;
    @BindView(R.id.tv_buyerBankNo)
    TextView tvBuyerBankNo;
    @BindView(R.id.tv_buyerRemarks)
    TextView tvBuyerRemarks;
    @BindView(R.id.tv_salesName)
    TextView tvSalesName;
    @BindView(R.id.tv_salesAddress)
    TextView tvSalesAddress;
    @BindView(R.id.tv_salesPhone)
    TextView tvSalesPhone;
    @BindView(R.id.tv_salesBank)
    TextView tvSalesBank;
    @BindView(R.id.tv_salesBankNo)
    TextView tvSalesBankNo;
    @BindView(R.id.tv_shipAddress)
    TextView tvShipAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_consigneeCall)
    TextView tvConsigneeCall;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    /**
     * Hidden together with the save button once the QR code is shown.
     */
    @BindView(R.id.linear_ads)
    LinearLayout linearAds;

    /**
     * Parsed from the intent's "cargoList" JSON. The first item supplies the tax rate, levy item
     * code, tax and billing dates for both requests, so it must hold at least one item before
     * saving or delivery.
     */
    private List<DetailsBean> cargoList;
    /**
     * Built up in showCargoList from each item's totalPrice with commas removed; it starts at 0
     * and is only ever added to.
     */
    private double totalAmount;//价税合计
    /**
     * Sum of each item's se; sent as sezj for type "1" only, since the rental branch sends the
     * first item's se instead.
     */
    private double totalTax;//合计税额
    /**
     * Read as JSON from the "sell_info" preference and shown in the seller block.
     */
    private InitBean.ContentBean.XhfxxBean sellerInfo;
    /**
     * Set only for type "1", from the intent's "ghfxxListBean" JSON.
     */
    private BuyerBean.ContentBean.GhfxxListBean buyerInfo;
    /**
     * Taken from the intent for type "1" and from the rental record's bz for other types.
     */
    private String buyerRemarks;
    private RegisterRequest registerRequest;//网络请求
    /**
     * Holds the text "true" or "false"; online delivery for a type "1" invoice requires exactly
     * "true".
     */
    private String certificationStatus;
    /**
     * Its sfzjhm is sent as the seller taxpayer number in both requests.
     */
    private LoginBean.ContentBean loginContent;
    /**
     * A new dialog is created before each request, and the callbacks dismiss whichever one was
     * created last.
     */
    private LoadingDialog loadingDialog;
    private String invoiceType;//发票类型 1：增值税普通发票，2：房产类发票
    /**
     * Set only for non-"1" invoice types; it supplies the contract, period and buyer fields for
     * the rental requests.
     */
    private PrivateRentalBean.ContentBean.DkjListBean rentalDetail;
    /**
     * Holds the dtwd part of the last successful 87002 reply.
     */
    private TaxRefundBean.DtwdBean dtwd;

    /**
     * Sends the save request (87001). A success reply produces the QR code. The type argument is
     * the invoice type, and any value other than "1" or "2" sends an empty content bean.
     */
    private void saveInvoice(String type) {
        // The business code in ywlx selects the save operation; the user id and province code come
        // from preferences, defaulting to empty text.
        RequestBean requestBean = new RequestBean();
        requestBean.setYwlx("sqypt.dkfpsq.dtdk.save");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        if (type.equals("1")) {
            //普票
            contentBean.setHtbh("");
            contentBean.setHtyxqq("");
            contentBean.setHtyxqz("");
            contentBean.setBckprqq("");
            contentBean.setBckprqz("");
            contentBean.setSjc("");
            contentBean.setDzjc("");
            contentBean.setFcz("");
            contentBean.setYearth("");
            contentBean.setSfzzhu("");
            contentBean.setSfzchtIndex("");
            contentBean.setYbtse("0");
            contentBean.setYbtdsse("0");
            contentBean.setDtwdDm("");
            contentBean.setHtje("");
            contentBean.setZl("");
            // A fresh random UUID with its hyphens removed (32 hex characters), so each save sends
            // a new application id.
            contentBean.setDksquuid(UUID.randomUUID().toString().replace("-",""));
            // totalTax becomes text through Java's double-to-string conversion, for example 3.0
            // gives "3.0"; any commas are stripped as for the other amounts.
            contentBean.setSezj(new String(totalTax + "").replaceAll(",", ""));
            contentBean.setXsf_mc(sellerInfo.getXm());
            contentBean.setGmfkhyh(buyerInfo.getGmfkhyh());
            contentBean.setGmfdh(buyerInfo.getGhdwdh());
            contentBean.setGmf_mc(buyerInfo.getGmfMc());
            contentBean.setGmfdz(buyerInfo.getGhdwdz());
            contentBean.setXsfdz(sellerInfo.getDz());
            contentBean.setBz(buyerRemarks);
            contentBean.setSfyddk("0");
            contentBean.setGmf_nsrsbh(buyerInfo.getGmfNsrsbh());
            // Only the first cargo item supplies the levy item code here and the tax rate used
            // below.
            contentBean.setZspm(cargoList.get(0).getLevyItemCode());
            contentBean.setDkrlx("1");
            contentBean.setSjhjxx(new String(totalAmount + "").replaceAll(",", ""));
            // Net amount is total divided by one plus the rate. With totalAmount 103 and zsl
            // "0.03", 10300 / 1.03 = 10000, and dividing by 100 gives 100 before formatting. zsl
            // must parse as a decimal fraction or parseDouble throws.
            double tax_fee = totalAmount * 100 / (1 + Double.parseDouble(cargoList.get(0).getZsl()));
            contentBean.setBhsxse(new String(FormatUtils.formatMoney(tax_fee / 100)).replaceAll(",", ""));
            contentBean.setGmfyhzh(buyerInfo.getGmfyhzh());
            contentBean.setXsfdh(PreferenceUtils.getString("phone", ""));
            contentBean.setXsfyhzh(sellerInfo.getYhzh());
            contentBean.setJmsbz("2");
            Logger.logError("getSfzhm=====", loginContent.getSfzjhm() + "--");
            contentBean.setXsf_nsrsbh(loginContent.getSfzjhm());
            contentBean.setXsfkhyh(sellerInfo.getKhyh());
            // dk is "0" for the general invoice and "3" in the rental branch below.
            contentBean.setDk("0");
            contentBean.setDetails(cargoList);

        } else if (type.equals("2")) {
            //地产的
            contentBean.setHtbh(rentalDetail.getHtbh());
            contentBean.setHtyxqq(rentalDetail.getHtyxqq());
            contentBean.setHtyxqz(rentalDetail.getHtyxqz());
            contentBean.setBckprqq(cargoList.get(0).getBckprqq());
            contentBean.setBckprqz(cargoList.get(0).getBckprqz());
            contentBean.setSjc(rentalDetail.getSjc());
            contentBean.setDzjc(rentalDetail.getDzjc());
            contentBean.setFcz(rentalDetail.getFcz());
            contentBean.setYearth(rentalDetail.getYearth());
            contentBean.setSfzzhu(rentalDetail.getSfzzhu());
            contentBean.setSfzchtIndex("");
            contentBean.setYbtse("0");
            contentBean.setYbtdsse("0");
            contentBean.setDtwdDm("");
            contentBean.setHtje(rentalDetail.getHtje());
            contentBean.setZl(rentalDetail.getZl());
            contentBean.setDksquuid(UUID.randomUUID().toString().replace("-",""));
            // The tax total here is the first item's se, not the summed totalTax.
            contentBean.setSezj(new String(cargoList.get(0).getSe() + "").replaceAll(",", ""));
            contentBean.setXsf_mc(sellerInfo.getXm());
            contentBean.setGmfkhyh(rentalDetail.getGmfkhyh());
            contentBean.setGmfdh(rentalDetail.getGmfdh());
            contentBean.setGmf_mc(rentalDetail.getGmfMc());
            contentBean.setGmfdz(rentalDetail.getGmfdz());
            contentBean.setXsfdz(sellerInfo.getDz());
            contentBean.setBz(buyerRemarks);
            contentBean.setSfyddk("0");
            contentBean.setGmf_nsrsbh(rentalDetail.getGmfNsrsbh());
            contentBean.setZspm(cargoList.get(0).getLevyItemCode());
            contentBean.setDkrlx("1");
            contentBean.setSjhjxx(new String(totalAmount + "").replaceAll(",", ""));
            double tax_fee = totalAmount * 100 / (1 + Double.parseDouble(cargoList.get(0).getZsl()));
            contentBean.setBhsxse(new String(FormatUtils.formatMoney(tax_fee / 100)).replaceAll(",", ""));
            contentBean.setGmfyhzh(rentalDetail.getGmfyhzh());
            contentBean.setXsfdh(PreferenceUtils.getString("phone", ""));
            contentBean.setXsfyhzh(sellerInfo.getYhzh());
            contentBean.setJmsbz("2");
            Logger.logError("getSfzhm=====", loginContent.getSfzjhm() + "--");
            contentBean.setXsf_nsrsbh(loginContent.getSfzjhm());
            contentBean.setXsfkhyh(sellerInfo.getKhyh());
            contentBean.setDk("3");
            contentBean.setDetails(cargoList);
        }

        // Every request path shows loadingDialog before sending, because onResponse and onError
        // dismiss it unconditionally.
        requestBean.setContent(contentBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The request id must match the case in onResponse. 87001 means save, 87002 means delivery
        // tax, and 87003 means certification.
        registerRequest.getRequest(87001, requestBean);
    }

    /**
     * Inflates one goods_list_item row per item with its delete area hidden, and adds each row's
     * totalPrice and se into the totals. A null list leaves the totals and the total label
     * unchanged. Example: rows with totals "1,030.00" and "515.00" give totalAmount 1545.0.
     */
    private void showCargoList(List<DetailsBean> list) {
        if (linearCargo != null) {
            linearCargo.removeAllViews();
        }
        //商品详细信息
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.goods_list_item, null);
                TextView goodsName = view.findViewById(R.id.cargo_name);
                TextView goodsNum = view.findViewById(R.id.cargo_num);
                TextView goodsPrice = view.findViewById(R.id.cargo_price);
                TextView goodsTotal = view.findViewById(R.id.cargo_totalPrice);
                RelativeLayout deleteLayout = view.findViewById(R.id.relative_delete);
                deleteLayout.setVisibility(View.GONE);

                goodsName.setText(list.get(i).getMc());
                goodsNum.setText(list.get(i).getSl());
                goodsPrice.setText(list.get(i).getDj());
                goodsTotal.setText(list.get(i).getTotalPrice());

                // parseDouble needs comma-free text; a non-numeric totalPrice or se throws and
                // stops the loop part way.
                totalAmount += Double.parseDouble(new String(list.get(i).getTotalPrice()).replaceAll(",", ""));
                totalTax += Double.parseDouble(new String(list.get(i).getSe()).replaceAll(",", "")); //合计税额
                linearCargo.addView(view);
            }
            // Shown through double-to-string, so a sum of 1545 appears as "1545.0".
            totalPriceTax.setText(totalAmount + "");
        }

    }

    /**
     * 生成二维码
     */
    private Bitmap generateQrCode(String content) {
        // Encodes the text as a 200 by 200 QR matrix and converts it to a bitmap. On a
        // WriterException or an IllegalArgumentException (such as empty content) it returns null,
        // and setImageBitmap then shows no image.
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
        }
        return bitmap;
    }

    /**
     * 查询是否已实名认证
     */
    private void queryCertification() {
        // Sends request 87003 with an empty content bean and shows no dialog itself, so the caller
        // must show loadingDialog first. The reply's sfysmrz replaces certificationStatus in
        // onResponse.
        RequestBean requestBean = new RequestBean();
        requestBean.setYwlx("sqypt.dkfpsq.sfysmrz");
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        requestBean.setContent(contentBean);
        registerRequest.getRequest(87003, requestBean);
    }

    /**
     * 在线交付
     */
    private void requestOnlineDelivery() {
        // Builds the 87002 request with the net amount, the tax for this invoice, the full cargo
        // list and, for type "2", a nested Rental record. A success reply opens
        // SubmitOrderActivity from onResponse.
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.dkfpsq.getYbtse");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        contentBean.setXhf_nsrsbh(loginContent.getSfzjhm());
        contentBean.setIsDksdh("N");
        contentBean.setZfck("");
        contentBean.setSqbuuid("");
        contentBean.setDksquuid("");
        contentBean.setYhsZsl(cargoList.get(0).getZsl());
        contentBean.setDkhwxx(cargoList);
        contentBean.setUuidxh("");

        // Same net-amount formula as saveInvoice; for type "1" the tax is total minus net, for
        // example 103 - 100 = 3 with zsl "0.03".
        double money = totalAmount * 100 / (1 + Double.parseDouble(cargoList.get(0).getZsl()));
        contentBean.setBhsje(new String(FormatUtils.formatMoney(money / 100)).replaceAll(",", ""));
        if ("1".equals(invoiceType)) {
            //增值税普票
            contentBean.setBcse(new String(FormatUtils.formatMoney(totalAmount - money / 100)).replaceAll(",", ""));
        } else if ("2".equals(invoiceType)) {
            //房产类发票
            contentBean.setBcse(cargoList.get(0).getSe());
            // The rental details are nested under sfcz. sfzzhu is fixed at "2" and sfsfczhu at "1"
            // here, while saveInvoice passes rentalDetail's own sfzzhu.
            Rental rental = new Rental();
            rental.setKjfnsrsbh(rentalDetail.getXsf_nsrsbh());
            rental.setSfzzhu("2");
            rental.setSfsfczhu("1");
            rental.setBckprqq(cargoList.get(0).getBckprqq());
            rental.setBckprqz(cargoList.get(0).getBckprqz());
            rental.setHtyxqq(rentalDetail.getHtyxqq());
            rental.setHtyxqz(rentalDetail.getHtyxqz());
            rental.setZl(rentalDetail.getZl());
            rental.setDk("3");
            rental.setShijc(rentalDetail.getSjc());
            rental.setQxjc(rentalDetail.getDzjc());
            rental.setFwczlb(rentalDetail.getFwczlb());
            rental.setHtje(rentalDetail.getHtje());
            contentBean.setSfcz(rental);
        }

        contentBean.setZspmMc("");
        contentBean.setZspmDm("");
        contentBean.setDjxh("");
        contentBean.setIsdzgrsds("dz");
        // jshj is the summed total as double text, for example "103.0".
        contentBean.setJshj(totalAmount + "");
        requestBean.setContent(contentBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87002, requestBean);
    }

    @Override
    public void onResponse(int requestId, String result) {
        super.onResponse(requestId, result);
        loadingDialog.dismiss();
        Logger.logError("===", result);
        switch (requestId) {
            case 87001:
                // Return code "00" means success: the server's dksquuidxh is encoded as the QR
                // code. The save button and ads block are then hidden and the QR view is shown, so
                // the button cannot be pressed again.
                HallInvoiceBean hallInvoiceBean = new HallInvoiceBean().toBean(result);
                if (hallInvoiceBean.getReturnCode().equals("00")) {
                    String dksquuidxh = hallInvoiceBean.getContent().getDksquuidxh();
                    imgZxing.setImageBitmap(generateQrCode(dksquuidxh));
                    btnSave.setVisibility(View.GONE);
                    linearAds.setVisibility(View.GONE);
                    imgZxing.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort(hallInvoiceBean.getReturnMessage());
                }
                break;
            case 87002:
                TaxRefundBean refundBean = new TaxRefundBean().toBean(result);
                if (refundBean.getReturnCode().equals("00")) {
                    dtwd = refundBean.getDtwd();
                    // Everything passed to SubmitOrderActivity is Gson JSON. Type "1" sends buyer,
                    // cargo, seller, tax reply and remarks, and type "2" sends cargo, rental and
                    // tax reply; both carry invoiceType.
                    Intent intent = new Intent(this, SubmitOrderActivity.class);
                    if ("1".equals(invoiceType)) {
                        intent.putExtra("ghfxxListBean", new Gson().toJson(buyerInfo));
                        intent.putExtra("cargoList", new Gson().toJson(cargoList));
                        intent.putExtra("xhfxxBean", new Gson().toJson(sellerInfo));
                        intent.putExtra("taxBean", new Gson().toJson(refundBean));
                        intent.putExtra("buyerRemarks", buyerRemarks);
                    } else if ("2".equals(invoiceType)) {
                        intent.putExtra("cargoList", new Gson().toJson(cargoList));
                        intent.putExtra("rentalBean", new Gson().toJson(rentalDetail));
                        intent.putExtra("taxBean", new Gson().toJson(refundBean));
                    }
                    intent.putExtra("invoiceType", invoiceType);
                    startActivity(intent);
                } else if (refundBean.getReturnCode().equals("01")) {
                    //本次开票日期中存在已开具的日期，不允许保存
                    ToastUtils.showShort("本次开票日期中存在已开具的日期，不允许保存:" + refundBean.getReturnMessage());
                } else if (refundBean.getReturnCode().equals("03")) {
                    //本次开票金额不在指定范围内，不允许保存！
                    ToastUtils.showShort("本次开票金额不在指定范围内，不允许保存！");
                } else {
                    ToastUtils.showShort(refundBean.getReturnMessage());
                }
                break;
            case 87003:
                CertificationBean certificationBean = new CertificationBean().toBean(result);
                if (certificationBean.getReturnCode().equals("00")) {
                    // The server's sfysmrz replaces the stored default; the type "1" online
                    // delivery check compares it with "true".
                    certificationStatus = certificationBean.getContent().getSfysmrz();
                } else {
                    ToastUtils.showShort(certificationBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestId, Throwable throwable) {
        super.onError(requestId, throwable);
        // Dismisses the dialog shown by the request that failed, so the screen is not left
        // blocked.
        loadingDialog.dismiss();
    }

    @Override
    protected void initContentView(View view) {
        // Must be created before any request; the certification query further down already uses
        // it.
        registerRequest = new RegisterRequest(this);
        // The intent must carry invoiceType, because equals is called on it directly here.
        invoiceType = getIntent().getStringExtra("invoiceType");
        if (invoiceType.equals("2")) {
            //出租方 承租方
            tvBuyer.setText("承租方");
            tvSeller.setText("出租方");
        }
        // A TypeToken keeps the generic element type, so Gson builds DetailsBean items instead of
        // maps.
        Type type = new TypeToken<ArrayList<DetailsBean>>() {
        }.getType();
        cargoList = new Gson().fromJson(getIntent().getStringExtra("cargoList"), type);
        Logger.logError("cargoList=========", cargoList.toString());
        // The totals are filled here, before either request can be sent, and both requests read
        // them.
        showCargoList(cargoList);
        //销售方相关信息
        loginContent = new Gson().fromJson(PreferenceUtils.getString("login_content", ""), LoginBean.ContentBean.class);
        sellerInfo = new Gson().fromJson(PreferenceUtils.getString("sell_info", ""), InitBean.ContentBean.XhfxxBean.class);
        tvSalesName.setText(sellerInfo.getXm());
        tvSalesPhone.setText(PreferenceUtils.getString("phone", ""));
        tvSalesAddress.setText(sellerInfo.getDz());
        tvSalesBank.setText(sellerInfo.getKhyh());
        tvSalesBankNo.setText(sellerInfo.getYhzh());

        if (invoiceType.equals("1")) {
            // Defaults to "false" when nothing is stored. Only in that case is the server asked,
            // with the loading dialog shown first so that onResponse can dismiss it.
            certificationStatus = PreferenceUtils.getString("is_certification", "false");
            // Only a missing or "false" value triggers the server query; a stored "true" is used
            // as is.
            if (certificationStatus.equals("false")) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                queryCertification();
            }
            //购买方相关信息
            buyerInfo = new Gson().fromJson(getIntent().getStringExtra("ghfxxListBean"),
                    BuyerBean.ContentBean.GhfxxListBean.class);
            tvBuyerName.setText(buyerInfo.getGmfMc());
            tvBuyerID.setText(buyerInfo.getGmfNsrsbh());
            tvBuyerAddress.setText(buyerInfo.getGhdwdz());
            tvBuyerPhone.setText(buyerInfo.getGhdwdh());
            tvBuyerBank.setText(buyerInfo.getGmfkhyh());
            tvBuyerBankNo.setText(buyerInfo.getGmfyhzh());
            buyerRemarks = getIntent().getStringExtra("buyerRemarks");
            tvBuyerRemarks.setText(buyerRemarks);

        } else {
            //房产类发票
            rentalDetail = new Gson().fromJson(getIntent().getStringExtra("rentalBean"), PrivateRentalBean.ContentBean.DkjListBean.class);
            tvBuyerName.setText(rentalDetail.getGmfMc());
            tvBuyerID.setText(rentalDetail.getGmfNsrsbh());
            tvBuyerAddress.setText(rentalDetail.getGmfdz());
            tvBuyerPhone.setText(rentalDetail.getGmfdh());
            tvBuyerBank.setText(rentalDetail.getGmfkhyh());
            tvBuyerBankNo.setText(rentalDetail.getGmfyhzh());
            buyerRemarks = rentalDetail.getBz();
            tvBuyerRemarks.setText(buyerRemarks);
        }

    }

    @Override
    protected String getTitleText() {
        // Any type other than "1" gets the private rental title.
        return invoiceType.equals("1") ? "增值税普通发票" : "私房出租发票";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vatinvoice_detail;
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        if (btnSave.getText().toString().equals("保存/缴款")) {
            if ("2".equals(invoiceType)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitleText("");
                // Read once and kept final, so the listener uses the value seen when the dialog
                // was built.
                final String mode = PreferenceUtils.getString("0", "");
                if ("0".equals(mode)) {
                    //在线交付 地产类的房产证只允许网上交付
                    SpannableStringBuilder style = new SpannableStringBuilder("选择房产证只允许网上寄递\n提示：网上寄递将产生一定邮寄费用");
                    // The red span starts at index 13, the first character after the newline, so
                    // only the postage hint line is red.
                    style.setSpan(new ForegroundColorSpan(Color.RED), 13, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    confirmDialog.setContentText(style);
                    confirmDialog.setPositiveText("网上寄递");
                } else {
                    //线下交付 地产类的房产证允许生成二维码
                    confirmDialog.setContentText("新增房产证只允许生成二维码");
                    confirmDialog.setPositiveText("生成二维码");
                }
                confirmDialog.setNegativeText("取消");
                confirmDialog.setListener(new ConfirmListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Object extra) {
                        // The positive choice is either online delivery or saving, following the
                        // mode read above.
                        if ("0".equals(mode)) {
                            //在线交付
                            requestOnlineDelivery();
                        } else {
                            //线下模式
                            saveInvoice(invoiceType);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Object extra) {
                        dialog.dismiss();
                    }
                });
            }
            if ("1".equals(invoiceType)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitleText("");
                SpannableStringBuilder style = new SpannableStringBuilder("请选择生成二维码或者网上寄递\n提示：网上寄递将产生一定邮寄费用");
                // The red span starts at index 14, the newline itself, so the whole hint line is
                // red.
                style.setSpan(new ForegroundColorSpan(Color.RED), 14, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                confirmDialog.setContentText(style);
                confirmDialog.setNegativeText("生成二维码");
                confirmDialog.setPositiveText("网上寄递");
                confirmDialog.setListener(new ConfirmListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Object extra) {
                        if ("1".equals(invoiceType)) {
                            // certificationStatus is "true" either from the stored preference or
                            // from a 87003 reply; any other value only shows a toast and sends
                            // nothing.
                            if (certificationStatus.equals("true")) {
                                //网上寄递
                                requestOnlineDelivery();
                            } else {
                                ToastUtils.showShort("您必须到大厅网点进行过至少一次开票，才允许进行网上寄递");
                            }
                        } else {
                            //网上寄递
                            requestOnlineDelivery();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Object extra) {
                        //生成二维码
                        saveInvoice(invoiceType);
                        // The dialog closes right after the save request is sent; the loading
                        // dialog covers the wait for the reply.
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
