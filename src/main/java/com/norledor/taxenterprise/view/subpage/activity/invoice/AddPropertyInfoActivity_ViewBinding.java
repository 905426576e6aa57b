/*
 * Connects the activity's annotated fields to the views in its inflated layout and sends clicks on
 * eight of those views to onViewClicked. The constructor looks up each view by id, checks its
 * type, stores it on the activity, and for clickable views also keeps a private reference so their
 * listeners can be removed later. unbind reverses this: it clears every bound field on the
 * activity and detaches each click listener. It must be called at most once per binding.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class AddPropertyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private AddPropertyInfoActivity target;

  /**
   * Click-target views are kept here as well as on the activity, because unbind clears the
   * activity fields first and still needs these views to detach listeners.
   */
  private View viewRelativeSjc;

  private View viewRelativeDzjc;

  private View viewImgStartDate;

  private View viewImgEndDate;

  private View viewBtnNextStep;

  private View viewRelativeFcz;

  private View viewRelativeYearth;

  private View viewBuyerInfo;

  /**
   * The source view must contain every listed id with the stated type; the ButterKnife helpers
   * throw on a missing view or wrong type, naming the field in the message.
   */
  public AddPropertyInfoActivity_ViewBinding(final AddPropertyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field are found and cast in one step; views that also get a click
    // handler are found first and cast separately so the raw view can be stored.
    target.etBuyerName = Utils.findRequiredViewAsType(source, R.id.et_buyerName, "field 'etBuyerName'", EditText.class);
    target.imgBuyerSearch = Utils.findRequiredViewAsType(source, R.id.img_buyerSearch, "field 'imgBuyerSearch'", ImageView.class);
    // The description string names both the field and the method, so an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.buyerInfo, "field 'buyerInfo' and method 'onViewClicked'");
    target.buyerInfo = Utils.castView(view, R.id.buyerInfo, "field 'buyerInfo'", RelativeLayout.class);
    viewBuyerInfo = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first click
    // has finished dispatching. This stops a fast double tap from, for example, opening two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBuyerRegistration = Utils.findRequiredViewAsType(source, R.id.et_buyerRegistration, "field 'etBuyerRegistration'", EditText.class);
    target.etBuyerAddress = Utils.findRequiredViewAsType(source, R.id.et_buyerAddress, "field 'etBuyerAddress'", EditText.class);
    target.etBuyerPhone = Utils.findRequiredViewAsType(source, R.id.et_buyerPhone, "field 'etBuyerPhone'", EditText.class);
    target.etBuyerBank = Utils.findRequiredViewAsType(source, R.id.et_buyerBank, "field 'etBuyerBank'", EditText.class);
    target.etBuyerBankNo = Utils.findRequiredViewAsType(source, R.id.et_buyerBankNo, "field 'etBuyerBankNo'", EditText.class);
    target.etBuyerRemarks = Utils.findRequiredViewAsType(source, R.id.et_buyerRemarks, "field 'etBuyerRemarks'", EditText.class);
    target.etHtbh = Utils.findRequiredViewAsType(source, R.id.et_htbh, "field 'etHtbh'", TextView.class);
    target.etHtje = Utils.findRequiredViewAsType(source, R.id.et_htje, "field 'etHtje'", TextView.class);
    target.etZl = Utils.findRequiredViewAsType(source, R.id.et_zl, "field 'etZl'", TextView.class);
    target.etSjc = Utils.findRequiredViewAsType(source, R.id.et_sjc, "field 'etSjc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_sjc, "field 'relativeSjc' and method 'onViewClicked'");
    target.relativeSjc = Utils.castView(view, R.id.relative_sjc, "field 'relativeSjc'", RelativeLayout.class);
    viewRelativeSjc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDzjc = Utils.findRequiredViewAsType(source, R.id.et_dzjc, "field 'etDzjc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_dzjc, "field 'relativeDzjc' and method 'onViewClicked'");
    target.relativeDzjc = Utils.castView(view, R.id.relative_dzjc, "field 'relativeDzjc'", RelativeLayout.class);
    viewRelativeDzjc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etFcz = Utils.findRequiredViewAsType(source, R.id.et_fcz, "field 'etFcz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_fcz, "field 'relativeFcz' and method 'onViewClicked'");
    target.relativeFcz = Utils.castView(view, R.id.relative_fcz, "field 'relativeFcz'", RelativeLayout.class);
    viewRelativeFcz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etYearth = Utils.findRequiredViewAsType(source, R.id.et_yearth, "field 'etYearth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_yearth, "field 'relativeYearth' and method 'onViewClicked'");
    target.relativeYearth = Utils.castView(view, R.id.relative_yearth, "field 'relativeYearth'", RelativeLayout.class);
    viewRelativeYearth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = Utils.castView(view, R.id.img_start_date, "field 'imgStartDate'", RelativeLayout.class);
    viewImgStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_end_date, "field 'imgEndDate' and method 'onViewClicked'");
    target.imgEndDate = Utils.castView(view, R.id.img_end_date, "field 'imgEndDate'", RelativeLayout.class);
    viewImgEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons and groups get no click listener here; the activity adds its own
    // checked-change listeners to the groups in initContentView.
    target.radioButton11 = Utils.findRequiredViewAsType(source, R.id.radioButton11, "field 'radioButton11'", RadioButton.class);
    target.radioButton12 = Utils.findRequiredViewAsType(source, R.id.radioButton12, "field 'radioButton12'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioButton21 = Utils.findRequiredViewAsType(source, R.id.radioButton21, "field 'radioButton21'", RadioButton.class);
    target.radioButton22 = Utils.findRequiredViewAsType(source, R.id.radioButton22, "field 'radioButton22'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Drops every reference to the activity's views so they can be collected after the layout goes
   * away.
   */
  @Override
  public void unbind() {
    AddPropertyInfoActivity target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBuyerName = null;
    target.imgBuyerSearch = null;
    target.buyerInfo = null;
    target.etBuyerRegistration = null;
    target.etBuyerAddress = null;
    target.etBuyerPhone = null;
    target.etBuyerBank = null;
    target.etBuyerBankNo = null;
    target.etBuyerRemarks = null;
    target.etHtbh = null;
    target.etHtje = null;
    target.etZl = null;
    target.etSjc = null;
    target.relativeSjc = null;
    target.etDzjc = null;
    target.relativeDzjc = null;
    target.etFcz = null;
    target.relativeFcz = null;
    target.etYearth = null;
    target.relativeYearth = null;
    target.tvStartDate = null;
    target.imgStartDate = null;
    target.tvEndDate = null;
    target.imgEndDate = null;
    target.radioButton11 = null;
    target.radioButton12 = null;
    target.radioGroup1 = null;
    target.radioButton21 = null;
    target.radioButton22 = null;
    target.radioGroup2 = null;
    target.btnNextStep = null;

    // Each of the eight stored click views gets a null listener, so a late click cannot call
    // onViewClicked on an activity whose view fields are now null.
    viewBuyerInfo.setOnClickListener(null);
    viewBuyerInfo = null;
    viewRelativeSjc.setOnClickListener(null);
    viewRelativeSjc = null;
    viewRelativeDzjc.setOnClickListener(null);
    viewRelativeDzjc = null;
    viewRelativeFcz.setOnClickListener(null);
    viewRelativeFcz = null;
    viewRelativeYearth.setOnClickListener(null);
    viewRelativeYearth = null;
    viewImgStartDate.setOnClickListener(null);
    viewImgStartDate = null;
    viewImgEndDate.setOnClickListener(null);
    viewImgEndDate = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
