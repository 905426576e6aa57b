/*
 * Connects the login screen's views to the activity's fields and sends their clicks back to it.
 * The constructor finds each view by id in source, casts it to the field's type and stores it on
 * the activity. Five clickable views also get a debouncing listener, and those views are kept here
 * as well. unbind must run exactly once: it nulls the activity's fields, detaches the listeners
 * and drops the kept views, and a second call throws.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.widget.TimeView;

/**
 * Binds LoginActivity's views and click handlers. unbind clears both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private LoginActivity target;

    /**
     * Views that carry click listeners, kept so unbind can still reach them to remove the
     * listeners after it has nulled the activity's fields.
     */
    private View tvRightView;
    private View btnCodeView;
    private View tvForgetPswView;
    private View tvSwitchView;
    private View btnLoginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The five click targets all call onViewClicked(View), which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not a TextView; the description strings name the field and method in those
        // errors.
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // The debouncing listener ignores further clicks until the main thread has run the reset
        // it posts after a handled click, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without a click handler are found and cast in one call, and nothing is kept here
        // for them because there is no listener to remove later.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        // The code button is bound as TimeView, so the layout must declare that class at this id
        // or the cast fails.
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeView.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetPsw, "field 'tvForgetPsw' and method 'onViewClicked'");
        target.tvForgetPsw = Utils.castView(view, R.id.tv_forgetPsw, "field 'tvForgetPsw'", TextView.class);
        tvForgetPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearCodeLogin = Utils.findRequiredViewAsType(source, R.id.linear_code_login, "field 'linearCodeLogin'", LinearLayout.class);
        target.linearPswLogin = Utils.findRequiredViewAsType(source, R.id.linear_psw_login, "field 'linearPswLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Copying target into a local lets the method detect a repeat call, then clear the field
        // before it touches any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.tvForgetPsw = null;
        target.tvSwitch = null;
        target.linearCodeLogin = null;
        target.linearPswLogin = null;
        target.btnLogin = null;

        // The anonymous listeners capture the activity, so each one is detached before its view
        // reference is dropped; afterwards the views no longer point back to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        tvForgetPswView.setOnClickListener(null);
        tvForgetPswView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
