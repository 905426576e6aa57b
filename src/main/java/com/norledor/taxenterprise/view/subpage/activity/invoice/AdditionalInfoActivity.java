/*
 * Shows a rental contract passed in the launching intent and lets the user pick an invoicing
 * period within the contract's dates, enter quantity and unit price, and choose a delivery
 * address. It then hands one invoice line to VATInvoiceDetailActivity. initContentView fills the
 * contract labels and attaches one watcher to both amount fields, and that watcher keeps the
 * total, the tax and salesAmount current. onViewClicked opens the date pickers and the address
 * list. On save it checks the inputs in order, then builds the line from the shown texts and
 * salesAmount, while the address list replies through onActivityResult under request code 2.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AdsListBean;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.TimeUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddressListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 私人出租房屋，补充合同信息并开票
 */
public class AdditionalInfoActivity extends BaseTitleActivity {

    @BindView(R.id.et_deedNum)
    TextView etDeedNum;
    @BindView(R.id.et_houseAddress)
    TextView etHouseAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.img_start_date)
    RelativeLayout imgStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.img_end_date)
    RelativeLayout imgEndDate;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.et_unitPrice)
    EditText etUnitPrice;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.et_totalPrice)
    TextView etTotalPrice;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_htbh)
    TextView tvHtbh;
    @BindView(R.id.tv_sjhjxx)
    TextView tvSjhjxx;
    @BindView(R.id.tv_htyxq)
    TextView tvHtyxq;
    @BindView(R.id.tv_dkrlx)
    TextView tvDkrlx;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_zl)
    TextView tvZl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ads)
    TextView tvAds;
    @BindView(R.id.linear_ads)
    LinearLayout linearAds;
    @BindView(R.id.relative_ads)
    RelativeLayout relativeAds;
    @BindView(R.id.et_specification)
    EditText etSpecification;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Last dates picked, stored even when the pick is rejected; saving reads the date TextViews
     * instead, which change only on an accepted pick.
     */
    private String startDate;
    private String endDate;
    /**
     * Net amount as text from FormatUtils.formatMoney. Only the quantity and unit-price watcher
     * sets it, and commas are stripped before it is sent.
     */
    private String salesAmount;
    /**
     * Contract read from the intent: its fwczlb of "0" or "1" selects the label, tax rate and
     * invoice item, and its htyxqq and htyxqz bound both date pickers.
     */
    private PrivateRentalBean.ContentBean.DkjListBean deedItem;

    /**
     * Produces the yyyy-MM-dd text that is shown in the date fields and passed to
     * TimeUtils.isAfter together with the contract's own date strings.
     */
    private String formatDate(Date date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    protected void initContentView(View rootView) {
        // Precondition: the launching intent carries a bundle "deedBundle" holding a serializable
        // "deed", which is read without checking that the bundle exists.
        Bundle deedBundle = getIntent().getBundleExtra("deedBundle");
        deedItem = (PrivateRentalBean.ContentBean.DkjListBean) deedBundle.getSerializable("deed");
        Logger.logError("====",deedItem.toString());
        // Each contract label joins a Chinese caption with contract fields; the property line
        // concatenates sjc, yearth, dzjc and fcz into one certificate text.
        if (deedItem != null) {
            tvHtbh.setText("合同编号：" + deedItem.getHtbh());
            tvSjhjxx.setText("合同金额：" + deedItem.getHtje());
            tvHtyxq.setText("合同有效期：" + deedItem.getHtyxqq() + " 至 " + deedItem.getHtyxqz());
            tvProperty.setText("产权：" + deedItem.getSjc() + deedItem.getYearth() + " " + deedItem.getDzjc() + " 不动产权第" + deedItem.getFcz() + "号");
            tvZl.setText("坐落地：" + deedItem.getZl());
        }

        // The rental type string picks the category label; a value other than "0" or "1" leaves
        // the label as the layout set it.
        if (deedItem.getFwczlb().equals("0")) { //个人出租住房
            etDeedNum.setText("个人出租住房");
        } else if (deedItem.getFwczlb().equals("1")){ //其他房屋出租
            etDeedNum.setText("其他房屋出租");
        }


        // Recomputes total, tax and net amount on every quantity or unit-price edit.
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // With either field empty, or the price only a decimal point so far, total and tax
                 // show 0.00 and salesAmount keeps its previous value.
                 if(TextUtils.isEmpty(etNum.getText().toString()) || TextUtils.isEmpty(etUnitPrice.getText().toString()) || etUnitPrice.getText().toString().equals(".")){
                     etTotalPrice.setText("0.00");
                     tax.setText("0.00");
                 }else {
                     double num = Double.parseDouble(etNum.getText().toString());
                     // The price is scaled by 100 so the sums run in cents and are divided back
                     // for display; e.g. quantity 2 and price 1050 give unit_price 105000,
                     // total_price 210000 and a shown total of formatMoney(2100.0).
                     double unit_price = Double.parseDouble(etUnitPrice.getText().toString())*100;
                     double total_price = unit_price*num;
                     etTotalPrice.setText(FormatUtils.formatMoney(total_price/100));

                     // Tax treats the total as 1.05 times the net amount and takes 1.5% of the net
                     // for type "0" or 5% for type "1"; in the example 210000/1.05 = 200000,
                     // giving 3000 or 10000 cents, shown as 30 or 100. Any other type leaves tax
                     // at 0.
                     double taxV = 0.0;
                     if (deedItem.getFwczlb().equals("0")){
                         taxV = (total_price/1.05*0.015);
                     }else if (deedItem.getFwczlb().equals("1")){
                         taxV = (total_price/1.05*0.05);
                     }
                     tax.setText(FormatUtils.formatMoney(taxV/100));
                     // The net amount is the total without the 1.05 factor, 2000 in the example;
                     // this field is the only way it reaches the save step.
                     salesAmount = FormatUtils.formatMoney(total_price/1.05/100);
                 }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Both fields share one watcher, so an edit in either one re-reads both and recomputes.
        etUnitPrice.addTextChangedListener(amountWatcher);
        etNum.addTextChangedListener(amountWatcher);

    }

    @Override
    protected String getTitleText() {
        return "补充信息";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_additional_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the reply for request code 2 with result code 5 and data. The chosen
        // address arrives as JSON under "adsBean" and replaces the prompt with the name, the
        // joined address parts and the phone.
        if (requestCode == 2 && resultCode == 5 && data != null) {
            linearAds.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
            AdsListBean.ContentBean.DzListBean address = new Gson().fromJson(data.getStringExtra("adsBean"), AdsListBean.ContentBean.DzListBean.class);
            tvName.setText(address.getShr());
            tvAds.setText(address.getShen() + address.getShi() + address.getQx() + address.getJtdz());
            tvPhone.setText(address.getSjhm());
        }
    }

    /**
     * Entry point for the clicks on the two date rows, the address row and the save button.
     */
    @OnClick({R.id.img_start_date, R.id.img_end_date, R.id.relative_ads,R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_start_date:
                // The picker shows year, month and day only and opens on today. A pick is refused
                // with a toast when TimeUtils.isAfter reports the contract start after it or it
                // after the contract end, and the field then keeps its old text.
                TimePickerView pvStartTime = new TimePickerView.Builder(AdditionalInfoActivity.this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                startDate = formatDate(date);
                                if (TimeUtils.isAfter(deedItem.getHtyxqq(), startDate)) {
                                    ToastUtils.showShort("开始日期不得早于合同开始时间");
                                } else if (TimeUtils.isAfter(startDate, deedItem.getHtyxqz())) {
                                    ToastUtils.showShort("开始日期不得晚于合同结束时间");
                                } else {
                                    tvStartDate.setText(startDate);
                                }
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            case R.id.img_end_date:
                // Same picker as for the start date, but it tests the contract end first and then
                // the contract start.
                TimePickerView pvEndTime = new TimePickerView.Builder(AdditionalInfoActivity.this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                endDate = formatDate(date);
                                if (TimeUtils.isAfter(endDate, deedItem.getHtyxqz())) {
                                    ToastUtils.showShort("结束日期不得晚于合同结束时间");
                                } else if (TimeUtils.isAfter(deedItem.getHtyxqq(), endDate)) {
                                    ToastUtils.showShort("结束日期不得早于合同开始时间");
                                } else {
                                    tvEndDate.setText(endDate);
                                }
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                pvEndTime.setDate(Calendar.getInstance());
                pvEndTime.show();
                break;
            case R.id.relative_ads:
                // Opens the address list with isCallBack 1 and request code 2, the pair that
                // onActivityResult answers.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("isCallBack",1);
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_save:
                // Checks run in this order, and each failure shows a toast and breaks out before
                // any line is built: both dates set, start not after end, quantity and price
                // present, then the total no more than 100000.
                if(TextUtils.isEmpty(tvStartDate.getText().toString())){
                    ToastUtils.showShort("开始时间不得为空");
                    break;
                }

                if(TextUtils.isEmpty(tvEndDate.getText().toString())){
                    ToastUtils.showShort("结束时间不得为空");
                    break;
                }
                if (TimeUtils.isAfter(tvStartDate.getText().toString(), tvEndDate.getText().toString())) {
                    ToastUtils.showShort("结束日期不得早于开始时间");
                    break;
                }
                if(TextUtils.isEmpty(etNum.getText().toString())){
                    ToastUtils.showShort("数量不得为空");
                    break;
                }
                if(TextUtils.isEmpty(etUnitPrice.getText().toString())){
                    ToastUtils.showShort("单价不得为空");
                    break;
                }
                // Commas are stripped from the shown total before parsing; a total of exactly
                // 100000 still passes.
                if (Double.parseDouble(new String(etTotalPrice.getText().toString()).replaceAll(",",""))> 100000) {
                    ToastUtils.showShort("开票金额不得超过10万，请重新输入");
                    break;
                }

                // The amounts come from the shown texts, so the line sent matches the screen; only
                // the net amount comes from salesAmount, with its commas removed.
                List<DetailsBean> cargoList = new ArrayList<>();
                DetailsBean rentalDetail = new DetailsBean();

                // Types "0" and "1" each set their own item name and levy code; any other type
                // leaves them unset.
                if (deedItem.getFwczlb().equals("0")){
                    rentalDetail.setCollectionOfItems("个人出租住房");
                    rentalDetail.setLevyItemCode("101016606");
                    rentalDetail.setMc("个人出租住房");
                }else if (deedItem.getFwczlb().equals("1")){
                    rentalDetail.setCollectionOfItems("其他房屋出租");
                    rentalDetail.setLevyItemCode("10101660601");
                    rentalDetail.setMc("其他房屋出租");
                }

                rentalDetail.setDw("套");
                rentalDetail.setSl(etNum.getText().toString());
                rentalDetail.setDj(etUnitPrice.getText().toString());
                rentalDetail.setTotalPrice(etTotalPrice.getText().toString());
                rentalDetail.setSe(tax.getText().toString());
                rentalDetail.setXse(new String(salesAmount).replaceAll(",",""));
                rentalDetail.setBckprqq(tvStartDate.getText().toString());
                rentalDetail.setBckprqz(tvEndDate.getText().toString());
                rentalDetail.setZsl("0.05");
                rentalDetail.setLx("");
                rentalDetail.setStatus(etSpecification.getText().toString());

                cargoList.add(rentalDetail);

                // The detail screen receives the one-line list and the contract as Gson JSON, plus
                // invoiceType "2"; this screen stays open beneath it.
                Intent intentConfirm = new Intent(this, VATInvoiceDetailActivity.class);
                intentConfirm.putExtra("cargoList", new Gson().toJson(cargoList));
                intentConfirm.putExtra("rentalBean", new Gson().toJson(deedItem));
                intentConfirm.putExtra("invoiceType", "2");
                startActivity(intentConfirm);

                break;

            default:
                break;
        }
    }
}
