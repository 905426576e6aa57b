/*
 * Shows the agreement text from a string resource under a fixed title. It overrides three hooks of
 * its base: the content layout id, the title text, and a setup step that fills the bound text
 * view. start opens it from any given context.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;

/**
 * Shows the service agreement, opened from registration.
 */
public class ProtocolActivity extends BaseTitleActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(View contentView) {
        tvContent.setText(R.string.protocol_content);
    }

    @Override
    protected String getTitleText() {
        return "服务协议";
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain a TextView with the id tv_content so the bound field can be
        // filled.
        return R.layout.activity_protocol;
    }
}
