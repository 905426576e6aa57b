/*
 * Offers a choice between logging in and registering. Each button starts the matching activity and
 * then finishes this one, so pressing back from either screen does not return here.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.norledor.taxenterprise.view.subpage.activity.LoginActivity;
import com.norledor.taxenterprise.view.subpage.activity.RegisterActivity;

/**
 * 功能描述：注册登录选择界面
 */

public class LoginOrRegisterActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginOrRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_or_register;
    }

    /**
     * Nothing is loaded here, because the screen depends only on the two bound buttons.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                LoginActivity.start(this);
                finish();
                break;
            case R.id.btn_register:
                RegisterActivity.start(this);
                finish();
                break;
        }
    }
}
