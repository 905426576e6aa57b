/*
 * Connects AdditionalInfoActivity's view fields to its layout and sends clicks on the start-date,
 * end-date, address and save views to its onViewClicked. The constructor looks up every view in
 * the given root, failing if one is missing or of the wrong type. It keeps the four clickable
 * views so that unbind can detach their listeners. unbind may run once: it clears the activity's
 * view fields and those listeners, and a second call throws.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class AdditionalInfoActivity_ViewBinding implements Unbinder {
  private AdditionalInfoActivity target;

  /**
   * The four clickable views, held only so unbind can take their listeners off again.
   */
  private View view2131558572;

  private View view2131558574;

  private View view2131558601;

  private View view2131558585;

  /**
   * The root passed in must contain every bound id; Utils.findRequiredView throws when an id is
   * absent, so a layout that drops one of these ids fails at binding time.
   */
  public AdditionalInfoActivity_ViewBinding(final AdditionalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etDeedNum = Utils.findRequiredViewAsType(source, R.id.et_deedNum, "field 'etDeedNum'", TextView.class);
    target.etHouseAddress = Utils.findRequiredViewAsType(source, R.id.et_houseAddress, "field 'etHouseAddress'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // Each clickable view is found once, cast to its field type, stored, and given a
    // DebouncingOnClickListener, which filters rapid repeat clicks so a double tap does not open
    // two pickers or two detail screens.
    view = Utils.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = Utils.castView(view, R.id.img_start_date, "field 'imgStartDate'", RelativeLayout.class);
    view2131558572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = Utils.castView(view, R.id.img_end_date, "field 'imgEndDate'", RelativeLayout.class);
    view2131558574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNum =
        Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
    target.etUnitPrice =
        Utils.findRequiredViewAsType(source, R.id.et_unitPrice, "field 'etUnitPrice'", EditText.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_totalPrice, "field 'etTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131558585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHtbh = Utils.findRequiredViewAsType(source, R.id.tv_htbh, "field 'tvHtbh'", TextView.class);
    target.tvSjhjxx = Utils.findRequiredViewAsType(source, R.id.tv_sjhjxx, "field 'tvSjhjxx'", TextView.class);
    target.tvHtyxq = Utils.findRequiredViewAsType(source, R.id.tv_htyxq, "field 'tvHtyxq'", TextView.class);
    target.tvDkrlx = Utils.findRequiredViewAsType(source, R.id.tv_dkrlx, "field 'tvDkrlx'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAds = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tvAds'", TextView.class);
    target.linearAds = Utils.findRequiredViewAsType(source, R.id.linear_ads, "field 'linearAds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_ads, "field 'relativeAds' and method 'onViewClicked'");
    target.relativeAds = Utils.castView(view, R.id.relative_ads, "field 'relativeAds'", RelativeLayout.class);
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSpecification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'etSpecification'", EditText.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes any repeat call hit the IllegalStateException, and nulling the
    // fields releases the activity's references to its views.
    AdditionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeedNum = null;
    target.etHouseAddress = null;
    target.tvStartDate = null;
    target.imgStartDate = null;
    target.tvEndDate = null;
    target.imgEndDate = null;
    target.etNum = null;
    target.etUnitPrice = null;
    target.tax = null;
    target.etTotalPrice = null;
    target.btnSave = null;
    target.tvHtbh = null;
    target.tvSjhjxx = null;
    target.tvHtyxq = null;
    target.tvDkrlx = null;
    target.tvProperty = null;
    target.tvZl = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAds = null;
    target.linearAds = null;
    target.relativeAds = null;
    target.etSpecification = null;
    target.tvPrompt = null;

    // Removing the listeners drops the callbacks into the activity; the stored views are set only
    // by the constructor, so these calls rely on a completed binding.
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558574.setOnClickListener(null);
    view2131558574 = null;
    view2131558585.setOnClickListener(null);
    view2131558585 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
  }
}
