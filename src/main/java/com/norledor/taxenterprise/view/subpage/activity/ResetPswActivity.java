/*
 * Screen with two password fields and a save button, opened through start(); tapping save only
 * closes the screen, and nothing is read from the fields.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;

/**
 * 重置密码
 */
public class ResetPswActivity extends BaseTitleActivity {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswAgain)
    EditText etPswAgain;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * 启动当前界面
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, ResetPswActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void initContentView(View contentView) {

    }


    @Override
    protected String getTitleText() {
        return "忘记密码";
    }


    @Override
    protected int getContentLayoutId() {
        // This layout must contain et_psw, et_pswAgain and btn_save, or the binding throws when it
        // looks them up.
        return R.layout.activity_reset_psw;
    }


    /**
     * Takes no View argument because only one view triggers it, and the binding calls this
     * no-argument form.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        finish();
    }
}
