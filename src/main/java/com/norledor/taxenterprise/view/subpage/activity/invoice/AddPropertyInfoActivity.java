/*
 * Collects the buyer, contract and property details for a rental-invoice deed, then hands the deed
 * to AdditionalInfoActivity. The buyer fields can be typed in or filled from a SearchActivity
 * result, which arrives through onActivityResult. The two radio groups and the two date pickers
 * store their choices in fields or text views. Those values are read only when the next-step
 * button is pressed. onViewClicked then checks the required inputs in a fixed order, copies them
 * into the shared deed object, adds seller data from the saved login JSON and a few fixed codes,
 * and starts the next screen.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.BuyerBean;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ImageDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddPropertyInfoActivity extends BaseTitleActivity {

    @BindView(R.id.et_buyerName)
    EditText etBuyerName;
    @BindView(R.id.img_buyerSearch)
    ImageView imgBuyerSearch;
    @BindView(R.id.buyerInfo)
    RelativeLayout buyerInfo;
    @BindView(R.id.et_buyerRegistration)
    EditText etBuyerRegistration;
    @BindView(R.id.et_buyerAddress)
    EditText etBuyerAddress;
    @BindView(R.id.et_buyerPhone)
    EditText etBuyerPhone;
    @BindView(R.id.et_buyerBank)
    EditText etBuyerBank;
    @BindView(R.id.et_buyerBankNo)
    EditText etBuyerBankNo;
    @BindView(R.id.et_buyerRemarks)
    EditText etBuyerRemarks;
    @BindView(R.id.et_htbh)
    TextView etHtbh;
    @BindView(R.id.et_htje)
    TextView etHtje;
    @BindView(R.id.et_zl)
    TextView etZl;
    @BindView(R.id.et_sjc)
    EditText etSjc;
    @BindView(R.id.relative_sjc)
    RelativeLayout relativeSjc;
    @BindView(R.id.et_dzjc)
    EditText etDzjc;
    @BindView(R.id.relative_dzjc)
    RelativeLayout relativeDzjc;
    @BindView(R.id.et_fcz)
    EditText etFcz;
    @BindView(R.id.relative_fcz)
    RelativeLayout relativeFcz;
    @BindView(R.id.et_yearth)
    EditText etYearth;
    @BindView(R.id.relative_yearth)
    RelativeLayout relativeYearth;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.img_start_date)
    RelativeLayout imgStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.img_end_date)
    RelativeLayout imgEndDate;
    @BindView(R.id.radioButton11)
    RadioButton radioButton11;
    @BindView(R.id.radioButton12)
    RadioButton radioButton12;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioButton21)
    RadioButton radioButton21;
    @BindView(R.id.radioButton22)
    RadioButton radioButton22;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    /**
     * One deed instance lives as long as the activity and is filled again on every next-step
     * click, so a later click overwrites each field it sets. A click that fails validation after
     * the buyer block still leaves the buyer values written.
     */
    private PrivateRentalBean.ContentBean.DkjListBean deed = new PrivateRentalBean.ContentBean.DkjListBean();
    private String startDate;
    private String endDate;
    private String houseFlag = "2"; // set by radioGroup1, sent as sfzzhu
    private String propertyCategory = "0"; // set by radioGroup2, sent as fwczlb
    /**
     * Stays null until SearchActivity returns a buyer; it is used only to copy values into the
     * buyer text fields.
     */
    private BuyerBean.ContentBean.GhfxxListBean buyer;

    /**
     * Description: 格式化传入日期为 yyyy-MM-dd
     */
    private String formatDate(Date date) {
        // A new formatter is built on each call and uses the default locale and time zone; a month
        // of 3 prints as "03", so the output always has a four-digit year and zero-padded month
        // and day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Starts the screen with no extras; all input comes from the user or from later activity
     * results.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddPropertyInfoActivity.class));
    }

    @Override
    protected void initContentView(View contentView) {
        // The listeners only update houseFlag and propertyCategory; the deed reads these fields at
        // submit time, so the field initialisers are what gets sent if the user never touches a
        // group.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The switch reads the group's current checked id rather than the callback
                // argument; if the check is cleared, no case matches and the previous value stays.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioButton11:
                        houseFlag = "1";
                        break;
                    case R.id.radioButton12:
                        houseFlag = "2";
                        break;
                }
            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioButton21:
                        propertyCategory = "0";
                        break;
                    case R.id.radioButton22:
                        propertyCategory = "1";
                        break;
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "房产信息";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_property_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // buyer picked in SearchActivity
        if (requestCode == 1 && resultCode == 3 && data != null) {
            String purObj = data.getStringExtra("purObj");
            Logger.logError("===========", purObj);
            // The JSON is turned into a buyer bean, and six buyer text fields are overwritten from
            // it; the remarks field is left as the user typed it.
            buyer = new Gson().fromJson(purObj, BuyerBean.ContentBean.GhfxxListBean.class);
            etBuyerName.setText(buyer.getGmfMc());
            etBuyerPhone.setText(buyer.getGhdwdh());
            etBuyerAddress.setText(buyer.getGhdwdz());
            etBuyerRegistration.setText(buyer.getGmfNsrsbh());
            etBuyerBank.setText(buyer.getGmfkhyh());
            etBuyerBankNo.setText(buyer.getGmfyhzh());
        }
    }

    /**
     * All eight listed views route here, and each one is handled by its id. imgBuyerSearch is not
     * in the list, so picking a buyer starts from the buyerInfo row.
     */
    @OnClick({R.id.buyerInfo, R.id.relative_sjc, R.id.relative_dzjc, R.id.relative_fcz, R.id.relative_yearth, R.id.img_start_date, R.id.img_end_date, R.id.btn_nextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_sjc:
                // Each of the four info rows opens the same kind of dialog with a different image
                // resource; touching outside the dialog closes it.
                ImageDialog imageDialog = new ImageDialog(this, R.mipmap.icon_sjc);
                imageDialog.setCanceledOnTouchOutside(true);
                imageDialog.show();
                break;
            case R.id.relative_dzjc:
                imageDialog = new ImageDialog(this, R.mipmap.icon_dzjc);
                imageDialog.setCanceledOnTouchOutside(true);
                imageDialog.show();
                break;
            case R.id.relative_fcz:
                imageDialog = new ImageDialog(this, R.mipmap.icon_fcz);
                imageDialog.setCanceledOnTouchOutside(true);
                imageDialog.show();
                break;
            case R.id.relative_yearth:
                imageDialog = new ImageDialog(this, R.mipmap.icon_yearth);
                imageDialog.setCanceledOnTouchOutside(true);
                imageDialog.show();
                break;
            case R.id.img_start_date:
                // The pickerview flags show only the year, month and day columns, so the callback
                // date is formatted to yyyy-MM-dd and written both to startDate and to the visible
                // text view that the submit check reads.
                TimePickerView datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startDate = formatDate(date);
                        tvStartDate.setText(startDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                // The picker opens on the current day each time, not on a date that was chosen
                // earlier.
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
                break;
            case R.id.img_end_date:
                datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = formatDate(date);
                        tvEndDate.setText(endDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
                break;
            case R.id.buyerInfo:
                // The extra value 1 tells SearchActivity which list to search; its reply comes
                // back through onActivityResult with request code 1.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("purchaserOrGoods", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_nextStep:
                // Buyer name and registration number are the only required buyer fields; phone,
                // address, bank, account and remarks may be empty strings.
                if (TextUtils.isEmpty(etBuyerName.getText().toString()) || TextUtils.isEmpty(etBuyerRegistration.getText().toString())) {
                    ToastUtils.showShort("购货方信息不全，请补充");
                    return;
                }
                deed.setGmfMc(etBuyerName.getText().toString());
                deed.setGmfdh(etBuyerPhone.getText().toString());
                deed.setGmfdz(etBuyerAddress.getText().toString());
                deed.setGmfkhyh(etBuyerBank.getText().toString());
                deed.setGmfNsrsbh(etBuyerRegistration.getText().toString());
                deed.setGmfyhzh(etBuyerBankNo.getText().toString());
                deed.setBz(etBuyerRemarks.getText().toString());

                // The checks run in a fixed order and stop at the first empty field, so the user
                // sees one toast per attempt, starting with the dates and ending with the field in
                // etYearth.
                if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    ToastUtils.showShort("开始时间不得为空");
                    return;
                }
                if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    ToastUtils.showShort("结束时间不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etHtbh.getText().toString())) {
                    ToastUtils.showShort("合同编号不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etHtje.getText().toString())) {
                    ToastUtils.showShort("合同金额不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etZl.getText().toString())) {
                    ToastUtils.showShort("坐落地不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etSjc.getText().toString())) {
                    ToastUtils.showShort("省简称不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etDzjc.getText().toString())) {
                    ToastUtils.showShort("地址简称不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etFcz.getText().toString())) {
                    ToastUtils.showShort("房产证号不得为空");
                    return;
                }
                if (TextUtils.isEmpty(etYearth.getText().toString())) {
                    ToastUtils.showShort("产权时间不得为空");
                    return;
                }
                deed.setHtbh(etHtbh.getText().toString());
                deed.setHtje(etHtje.getText().toString());
                deed.setZl(etZl.getText().toString());
                deed.setSjc(etSjc.getText().toString());
                deed.setDzjc(etDzjc.getText().toString());
                deed.setFcz(etFcz.getText().toString());
                deed.setYearth(etYearth.getText().toString());
                // The contract dates come from the text views, which are set only by the pickers,
                // so they are always in yyyy-MM-dd form.
                deed.setHtyxqq(tvStartDate.getText().toString());
                deed.setHtyxqz(tvEndDate.getText().toString());
                // The radio-group values are copied into the deed only here; a change made after
                // the deed is sent does not reach it until the next click.
                deed.setFwczlb(propertyCategory);
                deed.setSfzzhu(houseFlag);

                // These five codes are fixed on every deed this screen builds, whatever the user
                // entered.
                deed.setSfyddk("0");
                deed.setDkrlx("1");
                deed.setJmsbz("2");
                deed.setDk("3");
                deed.setZspm("101016606");

                // Seller details come from the login JSON saved under "login_content"; the seller
                // address is three location parts joined with no separator.
                LoginBean.ContentBean contentBean = new Gson().fromJson(PreferenceUtils.getString("login_content", ""), LoginBean.ContentBean.class);
                deed.setXsf_mc(contentBean.getXm());
                deed.setXsf_nsrsbh(contentBean.getSfzjhm());
                deed.setXsfdh(contentBean.getSjhm());
                deed.setXsfyhzh(contentBean.getXfhyhzh());
                deed.setXsfkhyh(contentBean.getXhfkhh());
                deed.setXsfdz(contentBean.getShen() + contentBean.getShi() + contentBean.getQx());

                // The deed is wrapped in a Bundle as a Serializable under "deed", and the Bundle
                // is put under "deedBundle", so the receiving activity must unwrap both keys.
                Intent additionalInfoIntent = new Intent(this, AdditionalInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("deed", deed);
                additionalInfoIntent.putExtra("deedBundle", bundle);
                startActivity(additionalInfoIntent);
                break;
        }
    }
}
