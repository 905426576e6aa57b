/*
 * Handles login by phone number with either an SMS code or a password, both using the same pair of
 * fields. The code button and the login button each build a RequestBean, show a new LoadingDialog
 * and send the request through RegisterRequest with id 87001 or 87002. The decrypted reply reaches
 * onResponse, which parses it by that id; failures reach onError. A successful login stores the
 * returned user data in preferences, opens MainActivity and finishes. The login button is enabled
 * only while both fields hold text.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.PhoneCodeBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.TimeView;
import com.lorrito.loadingdialog.LoadingDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseTitleActivity {
    /**
     * tv_right is part of the title bar layout; it can be bound because the title bar is inflated
     * before ButterKnife.bind runs.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TimeView btnCode;
    @BindView(R.id.tv_forgetPsw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.linear_code_login)
    LinearLayout linearCodeLogin;
    @BindView(R.id.linear_psw_login)
    LinearLayout linearPswLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;

    //判断登录方式
    private boolean isPhoneLogin = true;
    /**
     * Created in initContentView and reused for every request this screen sends.
     */
    private RegisterRequest registerRequest;
    /**
     * Null until a request is sent from onViewClicked.
     */
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(int request, String content) {
        super.onResponse(request, content);
        Logger.logError("LoginActivity:", String.valueOf(request));
        // Dismissed before the reply is parsed, so it closes for any request id, including unknown
        // ones.
        loadingDialog.dismiss();
        switch (request) {
            case 87001:
                PhoneCodeBean codeBean = new PhoneCodeBean().toBean(content);
                // A null return code throws here. BaseActivity.onSuccess then routes it to
                // onError, which shows the network toast.
                if (codeBean.getReturnCode().equals("00")) {
                    // Only return code "00" starts the countdown; any other code just shows the
                    // server's message and leaves the code button as it is.
                    ToastUtils.showShort(codeBean.getReturnMessage() + ",请注意查收短信");
                    // 开始倒计时
                    btnCode.setTime(90);

                } else {
                    ToastUtils.showShort(codeBean.getReturnMessage());
                }
                break;
            case 87002:
                LoginBean loginBean = new LoginBean().toBean(content);
                // "00" is the only success case, so login data is stored only then.
                if (loginBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(loginBean.getReturnMessage());
                    //登陆成功 存储数据
                    PreferenceUtils.putString("user_id",loginBean.getContent().getUserId());
                    // Besides the separate keys, the whole content object is kept as Gson JSON
                    // under login_content.
                    PreferenceUtils.putString("login_content",new Gson().toJson(loginBean.getContent()));
                    PreferenceUtils.putString("phone",loginBean.getContent().getSjhm());
                    PreferenceUtils.putString("session",loginBean.getContent().getTokenId());
                    PreferenceUtils.putString("is_certification",loginBean.getContent().isSfysmrz());
                    PreferenceUtils.putString("province_code",loginBean.getContent().getShenXzqh());
                    PreferenceUtils.putString("is_login", "1");
                    // Finishing after starting MainActivity takes the login screen off the back
                    // stack.
                    MainActivity.start(this);
                    finish();
                } else {
                    ToastUtils.showShort(loginBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int request, Throwable e) {
        super.onError(request, e);
        // Also reached when onResponse throws, so a malformed reply shows the same network message
        // as a failed connection.
        Logger.logError("LoginActivity:", e.getMessage());
        ToastUtils.showShort( "请检查网络连接");
        loadingDialog.dismiss();
    }

    @Override
    protected void initRightText(TextView rightText) {
        // Makes the title bar's right text the register entry; clicks on tv_right then open
        // RegisterActivity.
        rightText.setText("注册");
        rightText.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initContentView(View contentView) {
        // initContentView runs from initData after binding, so this exists before any click can
        // send a request.
        registerRequest = new RegisterRequest(this);
        // The button starts disabled and is checked again on every text change in either field.
        btnLogin.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    // Each watcher checks its own new text and the other field's current text;
                    // with phone "1" and an empty code, the button stays disabled until a
                    // character is typed into the code field.
                    if (s.length() > 0&&etCode.getText().toString().length()>0) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.bg_login_selector);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    if (s.length() > 0&&etPhone.getText().toString().length()>0) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.bg_login_selector);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_right, R.id.tv_switch, R.id.btn_code, R.id.tv_forgetPsw, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                RegisterActivity.start(this);
                break;
            case R.id.btn_code:
                // The number must be exactly 11 characters; an empty or 10-character entry shows
                // the toast and sends nothing.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                } else {
                    RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
                    contentBean.setSjhm(etPhone.getText().toString());
                    RequestBean requestBean = new RequestBean();
                    requestBean.setUserId("");
                    requestBean.setContent(contentBean);
                    requestBean.setYwlx("sqypt.getLoginYzm");
                    // A new dialog is made per request. onResponse and onError dismiss the
                    // latest one.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    registerRequest.getRequest(87001, requestBean);
                }
                break;
            case R.id.tv_forgetPsw:
                ForgetPswActivity.start(this);
                break;
            case R.id.btn_login:
                // No length check here; the enabled state only ensures that both fields are
                // non-empty.
                RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
                contentBean.setSjhm(etPhone.getText().toString());
                contentBean.setSjyzm(etCode.getText().toString());
                RequestBean requestBean = new RequestBean();
                requestBean.setUserId("");
                requestBean.setContent(contentBean);
                requestBean.setYwlx("sqypt.login");
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // Id 87002 selects the login branch in onResponse.
                registerRequest.getRequest(87002, requestBean);

                break;
            case R.id.tv_switch:
                // Switching changes only the hint and which of the code button and forgot-password
                // link is visible; the login request is built from the same two fields in either
                // mode.
                if (isPhoneLogin) {
                    btnCode.setVisibility(View.GONE);
                    tvForgetPsw.setVisibility(View.VISIBLE);
                    isPhoneLogin = false;
                    etCode.setHint("请输入登录密码");
                } else {
                    btnCode.setVisibility(View.VISIBLE);
                    tvForgetPsw.setVisibility(View.GONE);
                    isPhoneLogin = true;
                    etCode.setHint("请输入短信验证码");
                    // On returning to code login, a code can be asked for again.
                    btnCode.setEnabled(true);
                }
                break;
        }
    }
}
