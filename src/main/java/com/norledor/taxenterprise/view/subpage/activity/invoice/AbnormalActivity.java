/*
 * Shows a form for requesting how an application, identified by the uuid extra, should be handled
 * after an error. initContentView reads the uuid, installs the radio listener and calls
 * loadDetail, which sends request 87002. onResponse fills the form from that reply. If an earlier
 * submission exists, it checks the matching radio button, fills the phone and description, and
 * sets hasSubmitted. Otherwise it fills only the phone. The submit button reaches submit, which
 * checks the description and sends request 87001. On return code "00" it opens
 * InvoiceListActivity. loadingDialog, handleType and hasSubmitted are shared between these steps.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AbnormalBean;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

public class AbnormalActivity extends BaseTitleActivity {
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Read from the "uuid" extra that launch stores. It is sent with both the load and the submit
     * requests.
     */
    private String uuid;
    private LoadingDialog loadingDialog;
    private RegisterRequest registerRequest;
    /**
     * Stores id under "uuid", the key initContentView reads back.
     */
    public static void launch(Context context, String id, String sellerPhone) {
        Intent intent = new Intent(context, AbnormalActivity.class);
        intent.putExtra("uuid", id);
        context.startActivity(intent);
    }

    /**
     * Loads any earlier submission for uuid. Request code 87002 is the onResponse case that fills
     * the form from it.
     */
    private void loadDetail() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setDksquuidxh(uuid);
        requestBean.setYwlx("sqypt.ycclsqCx");
        requestBean.setContent(contentBean);
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87002, requestBean);
    }

    /**
     * Defaults to "1", matching radioButton1. The radio listener overwrites it on every change,
     * including the checks made in onResponse.
     */
    private String handleType = "1";

    private void submit() {
        // An empty description gets one toast and one shorter than 5 characters gets another.
        // Example: "abcd" (length 4) is rejected and "abcde" is sent.
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            ToastUtils.showShort("请输入具体说明");
        } else if (etDescription.getText().length() < 5) {
            ToastUtils.showShort("具体说明不得少于5个字符");
        } else {
            RequestBean requestBean = new RequestBean();
            RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
            contentBean.setDksquuidxh(uuid);
            contentBean.setSqsm(etDescription.getText().toString());
            // Phone comes from etPhone, which onResponse prefills from the loaded detail.
            contentBean.setLxrsjhm(etPhone.getText().toString());
            // Either "1" or "2", kept in step with the radio group by the listener.
            contentBean.setCllx(this.handleType);
            requestBean.setYwlx("sqypt.ycclsq");
            requestBean.setContent(contentBean);
            requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // In this activity, 87001 means submit; onResponse opens the invoice list for it.
            registerRequest.getRequest(87001, requestBean);
        }


    }

    @Override
    public void onResponse(int requestCode, String response) {
        loadingDialog.dismiss();
        switch (requestCode) {
            case 87001:
                BooleanBean booleanBean = new BooleanBean().toBean(response);
                if (booleanBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                    // Opens the list on success without finishing this activity.
                    startActivity(new Intent(this, InvoiceListActivity.class));
                } else {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                }
                break;
            case 87002:
                AbnormalBean abnormalBean = new AbnormalBean().toBean(response);
                if (abnormalBean.getReturnCode().equals("00")) {
                    // A non-null getYcclzt is treated as an earlier submission. Cllx "1" checks
                    // radioButton1, and any other value, including null, checks radioButton2.
                    // Either check fires the listener, which updates handleType.
                    if (abnormalBean.getContent().getYcclzt()!=null){
                        if ("1".equals(abnormalBean.getContent().getCllx())){
                            radioGroup.check(radioButton1.getId());
                        }else {
                            radioGroup.check(radioButton2.getId());
                        }
                        // The only place this flag is set. It sends later submit clicks through
                        // the ConfirmDialog path.
                        hasSubmitted = true;
                        etPhone.setText(abnormalBean.getContent().getLxrsjhm());
                        etDescription.setText(abnormalBean.getContent().getSqsm());
                    }else {
                        // With no earlier submission, only the phone is prefilled; the description
                        // and the default radio stay as they are.
                        etPhone.setText(abnormalBean.getContent().getLxrsjhm());
                    }
                } else {
                    ToastUtils.showShort(abnormalBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        loadingDialog.dismiss();
        // Shown for a failure of either request code.
        ToastUtils.showShort("请检查网络");
    }


    @Override
    protected void initContentView(View view) {
        // Must exist before loadDetail is called below.
        registerRequest = new RegisterRequest(this);
        uuid = getIntent().getStringExtra("uuid");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId. Any other id leaves
                // handleType unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioButton1:
                        handleType = "1";
                        break;

                    case R.id.radioButton2:
                        handleType = "2";
                        break;
                }
            }
        });

        // Called after the listener is installed, so the radio checks made in onResponse also
        // update handleType.
        loadDetail();
    }

    @Override
    protected String getTitleText() {
        return "申请单异常处理";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_abnormal;
    }

    private boolean hasSubmitted = false;

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // When set, submit is wired to the ConfirmDialog's confirm callback instead of being
        // called directly.
        if (hasSubmitted) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("您已提交过异常申请，是否重新提交？");
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onConfirm(Dialog d, Object t) {
                    submit();
                }

                // Cancelling leaves the form and the earlier submission as they are.
                @Override
                public void onCancel(Dialog d, Object t) {

                }
            });
        } else {
            submit();
        }
    }


}
