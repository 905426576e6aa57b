/*
 * Shows one application's buyer, seller and goods details. For the "网上寄递" way it also lets the
 * user start payment or open exception handling. initContentView reads "wayOpen", "orderID" and,
 * for that way only, "sqdztDm" to label or hide the button, then requests the detail with code
 * 87001. Payment is a chain through onResponse: the button sends 87002, whose amounts feed a
 * confirm dialog; confirming sends 87003, and its tn value is handed to UnionPayHelper. The
 * payment result comes back in onActivityResult, and orderDetail, set only by a successful 87001
 * reply, supplies the application id to both later steps.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.UnionPayHelper;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.DoPayBean;
import com.norledor.taxenterprise.bean.InitPayBean;
import com.norledor.taxenterprise.bean.OrderDetailBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.norledor.taxenterprise.view.widget.PayResultDialog;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.List;

public class InvoiceDetailActivity extends BaseTitleActivity {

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
    @BindView(R.id.tv_salesPhone)
    TextView tvSalesPhone;
    @BindView(R.id.tv_salesAddress)
    TextView tvSalesAddress;
    @BindView(R.id.tv_salesBank)
    TextView tvSalesBank;
    @BindView(R.id.tv_salesBankNo)
    TextView tvSalesBankNo;
    @BindView(R.id.linear_cargo)
    LinearLayout linearCargo;
    @BindView(R.id.total_priceTax)
    TextView totalPriceTax;
    @BindView(R.id.img_zxing)
    ImageView imgZxing;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Filled only by a successful detail response; onViewClicked and doPay dereference it, so they
     * rely on that response having arrived first.
     */
    private OrderDetailBean.ContentBean orderDetail;
    private String orderId;
    private LoadingDialog loadingDialog;
    private RegisterRequest request;
    /**
     * Read from "sqdztDm" only for "网上寄递"; "1" labels the button "缴费", and any other value labels
     * it "异常处理".
     */
    private String applyStatus;
    /**
     * Read with equals throughout, so the "wayOpen" extra must be present. It selects the business
     * type, which detail fields fill each goods row, and whether the QR code is set.
     */
    private String openWay;
    /**
     * Sum of the row amounts added up by showCargoList and written to totalPriceTax.
     */
    private double totalAmount;


    private void requestOrderDetail(String orderId) {
        RequestBean bean = new RequestBean();
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        // "大厅代开" uses the dtdk business type; every other non-null way uses the plain cxMx type.
        if (openWay.equals("大厅代开")) {
            bean.setYwlx("sqypt.dkfpsq.dtdk.cxMx");
        } else {
            bean.setYwlx("sqypt.dkfpsq.cxMx");
        }
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setDksquuidxh(orderId);
        bean.setContent(contentBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87001, bean);
    }

    /**
     * fee is the total to charge and postage the mailing part of it, both shown as the strings the
     * server returned.
     */
    private void showPayConfirm(String postage,final String fee) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("");
        confirmDialog.setMessage("本次支付金额为" + fee + "元" + ",其中包含邮寄费用" + postage + "元,是否确认支付？");
        confirmDialog.setOutsideCancelable(false);
        confirmDialog.setNegativeText("取消");
        confirmDialog.setPositiveText("确定");
        confirmDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, Object data) {
                // Confirming replaces the loading dialog and passes the same fee string to doPay;
                // onResponse for 87003 dismisses this dialog.
                loadingDialog =new LoadingDialog(InvoiceDetailActivity.this);
                loadingDialog.show();
                doPay(fee);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog, Object data) {
                dialog.dismiss();
            }
        });
    }


    /**
     * One row is inflated per detail with its delete area hidden. Tapping any row opens
     * GoodsListActivity with the application uuid and the open way.
     */
    private void showCargoList(List<DetailsBean> list, final String uuid) {
        // Removing the old rows first lets a repeated detail response rebuild the list instead of
        // adding a second copy.
        if (linearCargo != null) {
            linearCargo.removeAllViews();

        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.goods_list_item, null);
                TextView tv_cargoName = view.findViewById(R.id.cargo_name);
                TextView tv_cargoNum = view.findViewById(R.id.cargo_num);
                TextView tv_cargoPrice = view.findViewById(R.id.cargo_price);
                TextView tv_cargoTotalPrice = view.findViewById(R.id.cargo_totalPrice);
                RelativeLayout relativeLayout = view.findViewById(R.id.relative_delete);
                relativeLayout.setVisibility(View.GONE);
                // Hall-issue rows show the server's je value as it is. Other rows multiply dj by
                // sl, both parsed from strings, so a non-numeric value throws
                // NumberFormatException. For example, dj "12.5" and sl "4" give 50.0, which
                // formatMoney renders and which is added to totalAmount.
                if (openWay.equals("大厅代开")) {
                    tv_cargoName.setText(list.get(i).getHwmc());
                    tv_cargoTotalPrice.setText(list.get(i).getJe() + "");
                    totalAmount = totalAmount + list.get(i).getJe();
                } else {
                    tv_cargoName.setText(list.get(i).getMc());
                    double lineTotal = Double.parseDouble(list.get(i).getDj())*Double.parseDouble(list.get(i).getSl());
                    tv_cargoTotalPrice.setText(FormatUtils.formatMoney(lineTotal));
                    totalAmount = totalAmount + lineTotal;
                }
                tv_cargoNum.setText(list.get(i).getSl() + "");
                tv_cargoPrice.setText(list.get(i).getDj() + "");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvoiceDetailActivity.this, GoodsListActivity.class);
                        intent.putExtra("uuid", uuid);
                        intent.putExtra("wayOpen", openWay);
                        startActivity(intent);

                    }
                });





                linearCargo.addView(view);

            }
            // The total is written by plain concatenation rather than formatMoney, so a total of
            // 50.0 shows as "50.0".
            totalPriceTax.setText(totalAmount+"");


        }


    }

    //传入字符串 生成二维码
    private Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The image is a fixed 200 by 200. A WriterException or IllegalArgumentException
            // leaves bitmap null, and the caller passes it straight to setImageBitmap.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
        }
        return bitmap;

    }

    /**
     * Sent with code 87002 after onViewClicked has shown a loading dialog. The only caller passes
     * an empty payUuid, and a "00" reply turns yjje and kkje into the confirm dialog.
     */
    private void requestPayInit(String orderUuid, String payUuid) {
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.payInit");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setDksquuidxh(orderUuid);
        contentBean.setDzuuidxh(payUuid);
        bean.setContent(contentBean);
        request.getRequest(87002, bean);
    }


    /**
     * Sends code 87003 with the fee from the confirm dialog, a fixed zffs of "ylzf" and an empty
     * dzuuidxh. The application id comes from orderDetail.
     */
    private void doPay(String fee) {
        RequestBean bean = new RequestBean();
        bean.setYwlx("sqypt.dkfpsq.doPay");
        bean.setUserId(PreferenceUtils.getString("user_id", ""));
        bean.setSssf(PreferenceUtils.getString("province_code", ""));
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setDksquuidxh(orderDetail.getDksquuid());
        contentBean.setDzuuidxh("");
        contentBean.setZfje(fee);
        contentBean.setZffs("ylzf");
        bean.setContent(contentBean);
        request.getRequest(87003, bean);
    }

    //验签
    private boolean verifySign(String resultData) {
       return true;
    }

    @Override
    public void onResponse(int requestCode, String json) {
        super.onResponse(requestCode, json);
        // All three request codes share this one dialog field, which each sender replaces just
        // before sending; it is dismissed here for every code before parsing.
        loadingDialog.dismiss();
        Logger.logError("=====", json);
        switch (requestCode) {
            case 87001:
                OrderDetailBean bean = new OrderDetailBean().toBean(json);
                if (bean.getReturnCode().equals("00")) {
                    orderDetail = bean.getContent();
                    tvBuyerName.setText(bean.getContent().getGmfMc());
                    tvBuyerID.setText(bean.getContent().getGmfNsrsbh());
                    tvBuyerAddress.setText(bean.getContent().getGmfdz());
                    tvBuyerPhone.setText(bean.getContent().getGmfdh());
                    tvBuyerBank.setText(bean.getContent().getGmfkhyh());
                    tvBuyerBankNo.setText(bean.getContent().getGmfyhzh());
                    tvBuyerRemarks.setText(bean.getContent().getBz());
                    tvSalesName.setText(bean.getContent().getXsfMc());
                    tvSalesPhone.setText(bean.getContent().getXsfdh());
                    tvSalesAddress.setText(bean.getContent().getXsfdz());
                    tvSalesBank.setText(bean.getContent().getXsfkhyh());
                    tvSalesBankNo.setText(bean.getContent().getXsfyhzh());

                    showCargoList(bean.getContent().getDetails(), bean.getContent().getDksquuid());
                   // The QR code encodes the application uuid and is set only for "大厅代开"; for
                   // other ways imgZxing keeps the visibility the layout gives it.
                   if ( openWay.equals("大厅代开")){
                       imgZxing.setVisibility(View.VISIBLE);
                       Bitmap bitmap = createQrCode(bean.getContent().getDksquuid());
                       imgZxing.setImageBitmap(bitmap);
                   }
                } else {
                    ToastUtils.showShort(bean.getReturnMessage());

                }

                break;
            case 87002:

                InitPayBean initPayBean = new InitPayBean().toBean(json);
                if (initPayBean.getReturnCode().equals("00")) {
                    // yjje goes in as postage and kkje as the total fee, matching showPayConfirm's
                    // parameter order.
                    showPayConfirm(initPayBean.getContent().getYjje(),initPayBean.getContent().getKkje());

                } else {
                    ToastUtils.showShort(initPayBean.getReturnMessage());
                }
                break;
            case 87003:
                DoPayBean doPayBean = new DoPayBean().toBean(json);
                // Only "00" starts payment, with the tn string; other codes show no message,
                // though the loading dialog has already been dismissed above.
                if (doPayBean.getReturnCode().equals("00")) {
                    UnionPayHelper.startUnionPay(this, doPayBean.getContent().getTn());
                }
        }


    }

    @Override
    protected void initContentView(View view) {
        request = new RegisterRequest(this);
        openWay = getIntent().getStringExtra("wayOpen");
        orderId = getIntent().getStringExtra("orderID");
        // Only "网上寄递" reads the status extra and keeps the button; any other way hides it, so
        // onViewClicked cannot be reached there.
        if (openWay.equals("网上寄递")) {
            applyStatus = getIntent().getStringExtra("sqdztDm");
            // applyStatus must be non-null here, since equals is called on it.
            if (applyStatus.equals("1")) {
                btnSave.setText("缴费");
            } else {

                btnSave.setText("异常处理");
            }
        } else {
            btnSave.setVisibility(View.GONE);
        }
        requestOrderDetail(orderId);
    }

    @Override
    protected String getTitleText() {
        return "发票详情";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    /**
     * Compared without regard to case against the "pay_result" extra in onActivityResult.
     */
    private String successResult = "success";
    private String failResult = "fail";
    private String cancelResult = "cancel";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         *************************************************
         * 获取交易结果应答码
         *************************************************
         * */
        if (data != null) {
            String msg = "";
            // Assumes the extras bundle exists whenever data is non-null. msg stays empty when the
            // result matches none of the three values, or on success without "result_data".
            String result = data.getExtras().getString("pay_result");

            if (result.equalsIgnoreCase(successResult)) {

                if (data.hasExtra("result_data")) {

                    if (verifySign(data.getExtras().getString("result_data"))) {
                        //验签成功

                        msg = "支付成功！";
                    } else {
                        //验签失败

                        msg = "验签失败！";
                    }


                }

            } else if (result.equalsIgnoreCase(failResult)) {
                msg = "支付失败！";


            } else if (result.equalsIgnoreCase(cancelResult)) {
                msg = "你已取消了本次订单的支付！";
            }
            // Its close listener finishes this activity.
            PayResultDialog dialog = new PayResultDialog(this);
            dialog.setMessage(msg);
            dialog.setOutsideCancelable(false);
            dialog.setCancelable(false);
            dialog.setOnCloseListener(new PayResultDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The action is chosen by the button's current label, set once in initContentView, so
        // these strings must match the ones set there exactly.
        if (btnSave.getText().toString().equals("缴费")){
            // The loading dialog is shown before sending 87002 because onResponse dismisses the
            // field for every code.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            requestPayInit(orderDetail.getDksquuid(),"");
        }else if  (btnSave.getText().toString().equals("异常处理")){
            AbnormalActivity.launch(this,orderDetail.getDksquuid(),orderDetail.getXsfdh());
        }
    }

}
