/*
 * Connects a ForgetPswActivity to views found in a source view: each field is looked up by id and
 * cast to its declared type, and both buttons send clicks to onViewClicked. unbind reverses this
 * by nulling the fields and listeners; a second unbind throws because target is already null.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.widget.TimeView;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    private ForgetPswActivity target;

    /**
     * Kept so unbind can remove the click listeners even after the target's fields are cleared.
     */
    private View btnCodeView;
    private View btnNextStepView;

    public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source, so a layout without
        // these views fails at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeView.class);
        btnCodeView = view;
        // The debouncing listener drops rapid repeated clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.btnNextStep = null;

        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
    }
}
