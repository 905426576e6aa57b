/*
 * Binds AddAdsActivity's form fields to the inflated layout and sends clicks on the region row,
 * the delete button and tv_right to onViewClicked(View). The region row and delete button are
 * stored both in activity fields and here, while tv_right is kept only here because the activity
 * has no field for it. unbind() nulls the activity fields, then detaches the three listeners, and
 * throws if it is called a second time.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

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

public class AddAdsActivity_ViewBinding implements Unbinder {
  private AddAdsActivity target;

  private View relativeProvinceView;
  private View deleteButtonView;
  private View rightTitleView;

  public AddAdsActivity_ViewBinding(final AddAdsActivity target, View source) {
    this.target = target;

    View view;
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipientPhone, "field 'etRecipientPhone'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The description names both the field and the handler, so if the layout lacks this id the
    // thrown error mentions both.
    view = Utils.findRequiredView(source, R.id.relative_province, "field 'relativeProvince' and method 'onViewClicked'");
    target.relativeProvince = Utils.castView(view, R.id.relative_province, "field 'relativeProvince'", RelativeLayout.class);
    relativeProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailAds = Utils.findRequiredViewAsType(source, R.id.et_detailAds, "field 'etDetailAds'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPurchaser = Utils.findRequiredViewAsType(source, R.id.et_purchaser, "field 'etPurchaser'", EditText.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_checkBox, "field 'imgCheckBox'", CheckBox.class);
    // tv_right has no activity field, so only its listener is bound; the view must still be
    // present in source, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw.
    this.target = null;

    target.etRecipient = null;
    target.etRecipientPhone = null;
    target.tvProvince = null;
    target.relativeProvince = null;
    target.etDetailAds = null;
    target.btnDelete = null;
    target.etPurchaser = null;
    target.imgCheckBox = null;

    // Listeners are removed through the views kept here, since the activity fields were just
    // nulled and tv_right never had one.
    relativeProvinceView.setOnClickListener(null);
    relativeProvinceView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
