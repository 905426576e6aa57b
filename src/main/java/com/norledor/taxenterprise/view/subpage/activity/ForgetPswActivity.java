/*
 * Screen with phone and code fields, a code button and a next-step button under the standard title
 * bar. The code button passes 60 to the TimeView's setTime; the next-step button opens
 * ResetPswActivity and closes this screen.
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
import com.norledor.taxenterprise.view.widget.TimeView;

public class ForgetPswActivity extends BaseTitleActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TimeView btnCode;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        context.startActivity(intent);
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
        return R.layout.activity_forget_psw;
    }

    @OnClick({R.id.btn_nextStep, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_nextStep:
                ResetPswActivity.start(this);
                // Finishing after starting the next screen takes this one off the back stack.
                finish();
                break;
            case R.id.btn_code:
                btnCode.setTime(60);
                break;
        }
    }
}
