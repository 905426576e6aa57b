/*
 * Binds a RegisterActivity to its inflated layout: the constructor looks up each view by id in the
 * source view, stores it in the activity's fields, and sends clicks on five of them to the
 * activity's single onViewClicked(View) handler. Those five clickable views are also kept here so
 * unbind() can detach their listeners. The constructor must run after the layout exists, and
 * unbind() may be called once; a second call throws.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.widget.TimeView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; it becomes null on the first unbind(), which
   * is how a repeated call is detected.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is held apart from the activity's field because unbind() nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View btnCodeView;
  private View imgCheckBoxView;
  private View tvProtocolView;
  private View btnRegisterView;
  private View relativeProvinceView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails here rather than later with a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_idNo, "field 'etIdNo'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.et_pswAgain, "field 'etPswAgain'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etYqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'etYqm'", EditText.class);
    // Lookup and cast are split because btnCode needs both a typed field and a listener; the
    // untyped view is kept for unbind() and the cast checks that it is a TimeView.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeView.class);
    btnCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, which has to tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_checkBox, "field 'imgCheckBox' and method 'onViewClicked'");
    target.imgCheckBox = Utils.castView(view, R.id.img_checkBox, "field 'imgCheckBox'", CheckBox.class);
    imgCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_province, "field 'relativeProvince' and method 'onViewClicked'");
    target.relativeProvince = Utils.castView(view, R.id.relative_province, "field 'relativeProvince'", RelativeLayout.class);
    relativeProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNo = null;
    target.etPsw = null;
    target.etPswAgain = null;
    target.etPhone = null;
    target.etCode = null;
    target.etYqm = null;
    target.btnCode = null;
    target.imgCheckBox = null;
    target.tv = null;
    target.tvProtocol = null;
    target.btnRegister = null;
    target.tvProvince = null;
    target.relativeProvince = null;

    // Removing each listener drops the anonymous listener, and with it the reference to the
    // activity that it captured.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    imgCheckBoxView.setOnClickListener(null);
    imgCheckBoxView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    relativeProvinceView.setOnClickListener(null);
    relativeProvinceView = null;
  }
}
