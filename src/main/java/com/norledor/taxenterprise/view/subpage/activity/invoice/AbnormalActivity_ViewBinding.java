/*
 * Connects AbnormalActivity's six annotated fields to views in the given layout root and sends
 * submit-button clicks to the no-argument onViewClicked. The constructor looks up each required id
 * and casts it to the field's type. It keeps the button so unbind can remove its listener after
 * the target's fields are nulled. Call unbind at most once.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class AbnormalActivity_ViewBinding implements Unbinder {
  private AbnormalActivity target;

  private View viewSubmit;

  public AbnormalActivity_ViewBinding(final AbnormalActivity target, View source) {
    this.target = target;

    View view;
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // et_phone is cast to TextView to match the field's declared type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // Only the submit button gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no arguments, so the clicked view is not passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;
    target.etPhone = null;
    target.etDescription = null;
    target.btnSubmit = null;

    // Removes the listener, which captures target, from the kept button.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
