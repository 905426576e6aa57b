/*
 * Binds BasisInfoActivity's six text fields, the region row and the save button to views found in
 * the source layout, and routes clicks on the row and the button to onViewClicked through
 * debouncing listeners. unbind clears every field and both listeners once, throwing
 * IllegalStateException if the target is already null.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class BasisInfoActivity_ViewBinding implements Unbinder {
  private BasisInfoActivity target;

  private View viewRelativeProvince;

  private View viewBtnSave;

  public BasisInfoActivity_ViewBinding(final BasisInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The region row is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.relative_province, "field 'relativeProvince' and method 'onViewClicked'");
    target.relativeProvince = Utils.castView(view, R.id.relative_province, "field 'relativeProvince'", RelativeLayout.class);
    viewRelativeProvince = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", EditText.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bankNo, "field 'tvBankNo'", EditText.class);
  }

  @Override
  public void unbind() {
    BasisInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.relativeProvince = null;
    target.btnSave = null;
    target.tvName = null;
    target.tvId = null;
    target.tvAddress = null;
    target.tvBank = null;
    target.tvBankNo = null;

    // Listeners are removed only from the two clickable views; the other fields simply lose their
    // references.
    viewRelativeProvince.setOnClickListener(null);
    viewRelativeProvince = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
