/*
 * Splash screen that waits one second and then decides where to send the user. On the first
 * launch, when the guide flag is unset, it records the version name, clears the flag and opens the
 * login-or-register screen; later launches with no stored session go there too. With a stored
 * session it sends a login request using that session as the token and waits. Code "00" stores the
 * returned user data and opens MainActivity, while code "01", any other code and request errors
 * all end at LoginActivity. is_login is set to "0" before routing, and only success sets it to
 * "1".
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.PackageUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.LoginOrRegisterActivity;

public class SplashActivity extends BaseActivity {


    /**
     * Tied to the main looper so the delayed routing runs on the UI thread, where activities can
     * be started and finished.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds before routing starts, so the splash layout stays up for at least one
     * second.
     */
    private final int delayMillis = 1000;
    private RegisterRequest registerRequest;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }


    @Override
    protected void initData() {
        registerRequest = new RegisterRequest(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Defaults to true, so a fresh install with no saved preference takes the
                // first-launch branch.
                boolean guide = PreferenceUtils.getBoolean("guide", true);
                PreferenceUtils.putString("is_login", "0");
                if (guide) {
                    PreferenceUtils.putString("version_name", PackageUtils.getVersionName(SplashActivity.this));//当前版本号
                    PreferenceUtils.putBoolean("guide", false);
                    LoginOrRegisterActivity.start(SplashActivity.this);//切换界面
                    finish();//关闭当前界面
                } else {

                    // The empty default means no login has been stored; only a non-empty session
                    // triggers the automatic login.
                    String session = PreferenceUtils.getString("session", "");
                    if (TextUtils.isEmpty(session)) {
                        LoginOrRegisterActivity.start(SplashActivity.this);//切换界面
                        finish();//关闭当前界面
                    } else {
                        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
                        contentBean.setTokenId(session);

                        RequestBean requestBean = new RequestBean();
                        // Only the token identifies the user in this request; the user id is sent
                        // empty.
                        requestBean.setUserId("");
                        requestBean.setContent(contentBean);
                        requestBean.setYwlx("sqypt.login.zd");
                        // The reply arrives in onResponse or onError under tag 87001. The
                        // splash screen stays open until then.
                        registerRequest.getRequest(87001, requestBean);
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    public void onResponse(int request, String response) {
        super.onResponse(request, response);
        switch (request) {
            case 87001:
                // After toBean parses the raw reply, the return code picks exactly one of three
                // outcomes, because the conditions below do not overlap.
                LoginBean loginBean = new LoginBean().toBean(response);
                if (loginBean.getReturnCode().equals("00")) {
                    // These values are saved for later screens to read, and the session is
                    // replaced by the token from the reply.
                    PreferenceUtils.putString("user_id", loginBean.getContent().getUserId());
                    PreferenceUtils.putString("login_content", new Gson().toJson(loginBean.getContent()));
                    PreferenceUtils.putString("phone", loginBean.getContent().getSjhm());
                    PreferenceUtils.putString("session", loginBean.getContent().getTokenId());
                    PreferenceUtils.putString("is_certification", loginBean.getContent().isSfysmrz());//是否实名
                    PreferenceUtils.putString("province_code", loginBean.getContent().getShenXzqh());
                    PreferenceUtils.putString("is_login", "1");
                    MainActivity.start(SplashActivity.this);//切换界面
                    finish();//关闭当前界面
                }

                // For return code "01", "is_login" is written after clear(), so it ends up as "0"
                // whatever clear() removes.
                if (loginBean.getReturnCode().equals("01")) {
                    PreferenceUtils.clear();
                    PreferenceUtils.putString("is_login", "0");
                    LoginActivity.start(SplashActivity.this);//切换界面
                    finish();
                }

                // Any other return code is handled as a failure.
                if (!loginBean.getReturnCode().equals("00") && !loginBean.getReturnCode().equals("01")) {
                    // Sending the failure through onError reuses its handling: is_login becomes
                    // "0" and LoginActivity opens, with the server's message as the exception
                    // text.
                    onError(request, new Exception(loginBean.getReturnMessage()));
                }
                break;
        }
    }

    @Override
    public void onError(int request, Throwable e) {
        super.onError(request, e);
        PreferenceUtils.putString("is_login", "0");
        LoginActivity.start(SplashActivity.this);//切换界面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen within the delay cancels its routing.
        handler.removeCallbacksAndMessages(null);
    }
}
