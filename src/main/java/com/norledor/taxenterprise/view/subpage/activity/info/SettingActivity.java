/*
 * Runs the settings screen. It shows the installed version name and lets the user pick an entry in
 * PostalActivity, which is then saved to the server. Clicking relative_postal opens PostalActivity
 * with request code 2. onActivityResult accepts only result code 9 with data, shows wdName in
 * tvPostal and passes wdCode to updateMrdt. updateMrdt sends request 87001 through
 * registerRequest, and onResponse or onError closes the loading dialog. initContentView must
 * create registerRequest before any request is sent. The help and reset rows only show a toast.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.PackageUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

public class SettingActivity extends BaseTitleActivity {
    @BindView(R.id.relative_resetPsw)
    RelativeLayout relativeResetPsw;
    @BindView(R.id.relative_version)
    RelativeLayout relativeVersion;
    /**
     * Null until initContentView builds it with this activity; updateMrdt relies on that having
     * happened.
     */
    private RegisterRequest registerRequest;
    private LoadingDialog loadingDialog;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.relative_help)
    RelativeLayout relativeHelp;
    /**
     * Starts the screen with no extras, so nothing has to be set up by the caller.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.relative_postal)
    RelativeLayout relativePostal;
    /**
     * Sends the chosen code with business type "sqypt.mrdtsz". Request code 87001 is the case
     * onResponse switches on, so the two must stay equal.
     */
    private void updateMrdt(String wdCode) {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setMrdt(wdCode);
        requestBean.setContent(contentBean);
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setYwlx("sqypt.mrdtsz");
        // Each request builds a new dialog. onResponse and onError dismiss the one created most
        // recently.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87001, requestBean);
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Dismissed before the switch, so the dialog closes even for a request code with no case
        // below.
        loadingDialog.dismiss();
        switch (requestCode) {
            case 87001:
                BooleanBean booleanBean = new BooleanBean().toBean(response);
                // Both branches show the server's return message unchanged, whatever the return
                // code is.
                if (booleanBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                } else {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                }
                break;

        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Only closes the dialog. tvPostal keeps the name already set in onActivityResult, even
        // though the server call failed.
        loadingDialog.dismiss();

    }

    @Override
    protected void initContentView(View view) {
        tvVersion.setText(PackageUtils.getVersionName(this));
        // Created here, before the user can open PostalActivity and so before updateMrdt can run.
        registerRequest = new RegisterRequest(this);
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * relative_version is bound but not listed, so tapping it does nothing.
     */
    @OnClick({R.id.relative_resetPsw, R.id.relative_help, R.id.relative_postal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_resetPsw:
                ToastUtils.showShort("敬请期待");
                break;
            case R.id.relative_help:
                ToastUtils.showShort("敬请期待");
                break;
            case R.id.relative_postal:
                // Request code 2 must match the check in onActivityResult, or the pick is ignored.
                startActivityForResult(new Intent(this, PostalActivity.class), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: PostalActivity returns result 9 with extras wdName and wdCode, so the name is
        // shown and the code is sent. A different result code or null data leaves both the label
        // and the server unchanged.
        if (requestCode == 2) {
            if (resultCode == 9) {
                if (data != null) {
                    String wdName = data.getStringExtra("wdName");
                    String wdCode = data.getStringExtra("wdCode");
                    // The label is set before the request, so it shows the pick whatever the
                    // server answers.
                    tvPostal.setText(wdName);
                    updateMrdt(wdCode);
                }
            }
        }
    }

    @BindView(R.id.tv_postal)
    TextView tvPostal;
}
