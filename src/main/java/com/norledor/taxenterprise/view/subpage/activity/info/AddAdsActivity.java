/*
 * Form for adding, editing or deleting a delivery address; which one depends on whether the intent
 * carries a "uuidxh" extra. With the extra, it fetches that address under tag 87005 and fills the
 * form together with the province, city and area codes; without it the form starts empty. Saving
 * checks the fields in order and sends a save or update request under tag 87004, and deleting
 * sends tag 87006. The region picker returns names and codes through onActivityResult with request
 * code 3 and result code 7. Every request shows a new LoadingDialog, which the shared onResponse
 * and onError callbacks dismiss.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.AddAdsBean;
import com.norledor.taxenterprise.bean.AdsDetailBean;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

public class AddAdsActivity extends BaseTitleActivity {

    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_recipientPhone)
    EditText etRecipientPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.relative_province)
    RelativeLayout relativeProvince;
    @BindView(R.id.et_detailAds)
    EditText etDetailAds;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.et_purchaser)
    EditText etPurchaser;
    @BindView(R.id.img_checkBox)
    CheckBox imgCheckBox;

    private LoadingDialog loadingDialog;
    /**
     * Empty or null means a new address; otherwise it is the uuid of the address being edited,
     * which the delete confirmation also uses.
     */
    private String addressUuid;

    /**
     * The codes start as empty strings, so saveAddress rejects the form until a region is picked
     * or loaded.
     */
    private String provinceCode = "", cityCode = "", areaCode = "", reserved1 = "", reserved2 = "", reserved3 = "";
    private String cityMissing = "false";

    private RegisterRequest registerRequest;

    /**
     * 启动当前界面
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, AddAdsActivity.class);
        from.startActivity(intent);
    }

    /**
     * This hook reads the extra on its own, apart from initContentView; whether the extra is
     * present is all that picks the edit title.
     */
    @Override
    protected void initTitleText(TextView tvTitle) {
        addressUuid = getIntent().getStringExtra("uuidxh");
        if (TextUtils.isEmpty(addressUuid)) {
            tvTitle.setText("新增地址");
        } else {
            tvTitle.setText("修改地址");
        }
    }

    @Override
    protected void initContentView(View contentView) {
        registerRequest = new RegisterRequest(this);

        addressUuid = getIntent().getStringExtra("uuidxh");
        if (!TextUtils.isEmpty(addressUuid)) {
            // Delete is offered only for an existing address.
            btnDelete.setVisibility(View.VISIBLE);
            RequestBean requestBean = new RequestBean();
            RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
            contentBean.setUuidxh(addressUuid);

            requestBean.setYwlx("sqypt.dkfpsq.queryYjdz");
            requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
            requestBean.setContent(contentBean);

            // A new dialog is created for each request. onResponse and onError dismiss the one
            // stored in loadingDialog.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            registerRequest.getRequest(87005, requestBean);

        }
    }


    @Override
    protected String getTitleText() {
        return "新增地址";
    }

    @Override
    protected void initRightText(TextView tvRight) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_ads;
    }

    @Override
    public void onResponse(int requestTag, String response) {
        super.onResponse(requestTag, response);
        Logger.logError("===========", response);
        // Dismissed before the switch, so it closes for every tag, including replies with a
        // failing return code.
        loadingDialog.dismiss();
        switch (requestTag) {
            case 87004:
                AddAdsBean addAdsBean = new AddAdsBean().toBean(response);
                if (addAdsBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort("成功");
                    finish();
                } else {
                    ToastUtils.showShort(addAdsBean.getReturnMessage());
                }
                break;

            case 87005:
                AdsDetailBean adsDetailBean = new AdsDetailBean().toBean(response);
                if (adsDetailBean.getReturnCode().equals("00")) {

                    // Only the first element of the returned list is used, since the request asked
                    // for a single uuid.
                    etRecipient.setText(adsDetailBean.getContent().get(0).getShr());
                    etRecipientPhone.setText(adsDetailBean.getContent().get(0).getSjhm());
                    // Names are joined with single spaces, the same format onActivityResult uses
                    // for a picked region, so province A, city B and area C show as "A B C".
                    tvProvince.setText(adsDetailBean.getContent().get(0).getShenmc() + " " +
                            adsDetailBean.getContent().get(0).getShimc() + " " +
                            adsDetailBean.getContent().get(0).getQxmc());

                    if (TextUtils.isEmpty(adsDetailBean.getContent().get(0).getShi())) {
                        cityMissing = "true";
                    }
                    // The loaded codes are kept so a save made without reopening the picker sends
                    // them again; an empty city code still passes, because validation requires
                    // only the province and area codes.
                    provinceCode = adsDetailBean.getContent().get(0).getShen();
                    cityCode = adsDetailBean.getContent().get(0).getShi();
                    areaCode = adsDetailBean.getContent().get(0).getQx();


                    etDetailAds.setText(adsDetailBean.getContent().get(0).getJtdz());
                    etPurchaser.setText(adsDetailBean.getContent().get(0).getShdw());

                    // The checkbox is only ever checked here, never unchecked.
                    if (adsDetailBean.getContent().get(0).getIsdefault().equals("true")) {
                        imgCheckBox.setChecked(true);
                    }
                } else {
                    ToastUtils.showShort(adsDetailBean.getReturnMessage());
                }
                break;

            case 87006:
                BooleanBean booleanBean = new BooleanBean().toBean(response);
                if (booleanBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort("删除成功");
                    finish();
                } else {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestTag, Throwable e) {
        super.onError(requestTag, e);
        Logger.logError("============", e.getMessage());
        loadingDialog.dismiss();
    }


    @OnClick({R.id.relative_province, R.id.btn_delete, R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Save is triggered by the title bar's right text, which initRightText labels and
            // makes visible.
            case R.id.tv_right:
                saveAddress();
                break;
            case R.id.relative_province:
                intent = new Intent(this, AdsChooseActivity.class);
                // Request code 3 is what onActivityResult matches when the picker returns.
                intent.putExtra("isAddAddress", 100);
                startActivityForResult(intent, 3);//启动界面
                break;

            case R.id.btn_delete:
                ConfirmDialog confirmDialog = new ConfirmDialog(AddAdsActivity.this);
                confirmDialog.setTitle("");
                confirmDialog.setMessage("确认删除？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, Object data) {
                        // Confirming deletes the address whose uuid came in with the intent.
                        deleteAddress(addressUuid);
                    }

                    @Override
                    public void onCancel(Dialog dialog, Object data) {

                    }
                });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 3 is the picker request started above and 7 the result this
        // screen expects, so any other result, such as a cancel, leaves the form unchanged.
        if (resultCode == 7 && requestCode == 3) {//表示接受请求码，获取数据
            if (data != null) {
                tvProvince.setText(	data.getStringExtra("province") + " "+ data.getStringExtra("city") + " "+ data.getStringExtra("area"));
                // The picked codes replace any loaded ones, so a later save sends the new region.
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                areaCode = data.getStringExtra("areaCode");
            }
        }
    }

    /**
     * 保存快递地址
     */
    private void saveAddress() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();

        // Checks run in form order and stop at the first empty required field with one toast; the
        // purchaser field is optional and is sent even when empty.
        if (TextUtils.isEmpty(etRecipient.getText().toString())) {
            ToastUtils.showShort("请输入收货人信息");
        } else {
            contentBean.setShr(etRecipient.getText().toString());
            if (TextUtils.isEmpty(etRecipientPhone.getText().toString())) {
                ToastUtils.showShort("请输入收货人电话");
            } else {
                contentBean.setSjhm(etRecipientPhone.getText().toString());

                // The city code may be empty, so a region with only a province and an area still
                // passes.
                if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(areaCode)) {
                    ToastUtils.showShort("请选择地址");
                } else {
                    contentBean.setShen(provinceCode);
                    contentBean.setShi(cityCode);
                    contentBean.setQx(areaCode);


                    if (TextUtils.isEmpty(etDetailAds.getText().toString())) {
                        ToastUtils.showShort("请输入收货人具体地址");
                    } else {
                        contentBean.setJtdz(etDetailAds.getText().toString());
                        contentBean.setShdw(etPurchaser.getText().toString());

                        // The default flag is sent as the string "true" or "false", the same form
                        // the detail reply is compared against.
                        if (imgCheckBox.isChecked()) {
                            contentBean.setIsdefault("true");
                        } else {
                            contentBean.setIsdefault("false");
                        }

                        // With no uuid the save operation is used; with one, the uuid is added to
                        // content and the update operation is used. Both share tag 87004 and its
                        // reply handling.
                        if (TextUtils.isEmpty(addressUuid)) {
                            requestBean.setYwlx("sqypt.dkfpsq.saveYjdz");
                            requestBean.setContent(contentBean);
                            requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
                        } else {
                            requestBean.setYwlx("sqypt.dkfpsq.updateYjdz");
                            contentBean.setUuidxh(addressUuid);
                            requestBean.setContent(contentBean);
                            requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
                        }

                        loadingDialog = new LoadingDialog(this);
                        loadingDialog.show();
                        registerRequest.getRequest(87004, requestBean);
                    }
                }
            }
        }
    }


    /**
     * 删除快递地址
     */
    private void deleteAddress(String uuidxh) {
        // Only the uuid goes into content; a success reply under tag 87006 closes the screen.
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setUuidxh(uuidxh);

        requestBean.setYwlx("sqypt.dkfpsq.delYjdz");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87006, requestBean);
    }

}
