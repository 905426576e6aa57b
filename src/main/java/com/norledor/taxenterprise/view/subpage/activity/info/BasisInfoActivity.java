/*
 * Edits the user's basic information: name, id number, region, address and bank fields. On
 * creation it loads the stored record under code 87004 and fills the form and the three region
 * codes; tapping the region row opens AdsChooseActivity with request code 3, and a result code 7
 * replaces both the shown region and the codes. Save checks region, name and id for non-empty text
 * before sending the codes and field contents under code 87005. A successful save stores the
 * returned province code as "province_code", which AddressListActivity sends with its address
 * request.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.bean.InfoBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.bean.UpdateInfoBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

public class BasisInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_bank)
    EditText tvBank;
    @BindView(R.id.tv_bankNo)
    EditText tvBankNo;
    @BindView(R.id.relative_province)
    RelativeLayout relativeProvince;
    @BindView(R.id.btn_save)
    Button btnSave;
    private RegisterRequest request;
    private LoadingDialog loadingDialog;
    /**
     * Region codes sent by saveInfo; set from the loaded record or from the picker result, and
     * empty until one of these arrives.
     */
    private String provinceCode = "", cityCode = "", areaCode = "";
    private String provinceName = "", cityName = "", areaName = "";
    private String isDirectCity = "false";

    /**
     * Opens the screen with no extras; the form is filled by requestInfo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BasisInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(View view) {
        request = new RegisterRequest(this);
        // The stored record is fetched as soon as the content view is set up, before any user
        // input.
        requestInfo();
    }

    @Override
    protected String getTitleText() {
        return "基础信息";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_basis_info;
    }

    //获取信息
    private void requestInfo() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.jbxx.chaXun");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87004, requestBean);
    }

    //保存信息
    private void saveInfo() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.jbxx.save");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        // The codes go out as kept in the fields, not parsed from the region text on screen.
        contentBean.setShen(provinceCode);
        contentBean.setShi(cityCode);
        contentBean.setQx(areaCode);
        contentBean.setSfzjhm(tvId.getText().toString());
        contentBean.setXm(tvName.getText().toString());
        contentBean.setXhfDz(tvAddress.getText().toString());
        contentBean.setXhfKhh(tvBank.getText().toString());
        contentBean.setXhfYhzh(tvBankNo.getText().toString());
        requestBean.setContent(contentBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87005, requestBean);
    }

    @Override
    public void onResponse(int requestCode, String result) {
        super.onResponse(requestCode, result);
        Logger.logError("======", result);
        // Each request makes its own dialog, and the one made last is dismissed here for either
        // request code.
        loadingDialog.dismiss();
        switch (requestCode) {
            case 87004:
                InfoBean infoBean = new InfoBean().toBean(result);
                if (infoBean.getReturnCode().equals("00")) {
                    // Region names are joined with single spaces, for example three names give "A
                    // B C", which is the same format the picker result produces. With no region
                    // stored the field stays empty, so save asks for one.
                    if (!TextUtils.isEmpty(infoBean.getContent().getShen())) {
                        tvProvince.setText(infoBean.getContent().getShenmc() + " " + infoBean.getContent().getShimc() + " " + infoBean.getContent().getQxmc());
                    }
                    tvName.setText(infoBean.getContent().getXm());
                    tvId.setText(infoBean.getContent().getSfzjhm());
                    tvAddress.setText(infoBean.getContent().getXhfDz());
                    tvBank.setText(infoBean.getContent().getXhfKhh());
                    tvBankNo.setText(infoBean.getContent().getXhfYhzh());
                    // The codes are copied even when the region text was left empty, so the stored
                    // values, possibly empty, are what a save would send until the picker replaces
                    // them.
                    provinceCode = infoBean.getContent().getShen();
                    cityCode = infoBean.getContent().getShi();
                    areaCode = infoBean.getContent().getQx();
                } else {
                    ToastUtils.showShort(infoBean.getReturnMessage());
                }
                break;
            case 87005:
                UpdateInfoBean updateInfoBean = new UpdateInfoBean().toBean(result);
                if (updateInfoBean.getReturnCode().equals("00")) {
                    // The province code from the save reply replaces the stored one that later
                    // requests read.
                    PreferenceUtils.putString("province_code", updateInfoBean.getContent().getShen());
                    // Success and failure both toast the server's message; only success updates
                    // preferences.
                    ToastUtils.showShort(updateInfoBean.getReturnMessage());
                } else {
                    ToastUtils.showShort(updateInfoBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        super.onError(requestCode, error);
        // A failure logs the error message and stops the spinner; the form keeps its contents.
        Logger.logError("===========", error.getMessage());
        loadingDialog.dismiss();
    }

    @OnClick({R.id.relative_province, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_province:
                // Request code 3 pairs with the result code 7 check in onActivityResult.
                startActivityForResult(new Intent(BasisInfoActivity.this,
                        AdsChooseActivity.class), 3);
                break;
            case R.id.btn_save:
                // Checks run in order and stop at the first empty field; address and bank fields
                // may be left empty.
                if (TextUtils.isEmpty(tvProvince.getText().toString())) {
                    ToastUtils.showShort("请选择地址");
                } else if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showShort("请输入姓名");
                } else if (TextUtils.isEmpty(tvId.getText().toString())) {
                    ToastUtils.showShort("请输入身份证号码");
                } else {
                    saveInfo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so any other result, such as leaving the picker with back,
        // changes nothing.
        if (resultCode == 7 && requestCode == 3) {
            if (data != null) {
                // Builds the same space-separated text as the loaded record; for a direct city the
                // city part is empty, giving two spaces between province and district.
                tvProvince.setText(data.getStringExtra("province") + " " + data.getStringExtra("city") + " " + data.getStringExtra("area"));
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                areaCode = data.getStringExtra("areaCode");
            }
        }
    }
}
