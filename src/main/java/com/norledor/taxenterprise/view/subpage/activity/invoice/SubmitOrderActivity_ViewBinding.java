/*
 * Connects SubmitOrderActivity to its layout. The constructor finds each view by ID and stores it
 * in the matching activity field. It also attaches click handlers for the address row and the
 * submit button that forward to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  private View relativeAdsView;
  private View btnSubmitView;

  /**
   * Each lookup fails with the quoted description if the layout lacks the ID or the view has the
   * wrong type, so the layout must contain all eleven views.
   */
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goodsTotal, "field 'tvGoodsTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAds = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tvAds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_ads, "field 'relativeAds' and method 'onViewClicked'");
    target.relativeAds = Utils.castView(view, R.id.relative_ads, "field 'relativeAds'", RelativeLayout.class);
    // The raw view is kept so unbind can remove its listener after the field is cleared.
    relativeAdsView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYbtse = Utils.findRequiredViewAsType(source, R.id.tv_ybtse, "field 'tvYbtse'", TextView.class);
    target.linearDetail = Utils.findRequiredViewAsType(source, R.id.linear_detail, "field 'linearDetail'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.linearAds = Utils.findRequiredViewAsType(source, R.id.linear_ads, "field 'linearAds'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A cleared target marks a second call, which throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsTotal = null;
    target.tvTotal = null;
    target.tvAds = null;
    target.relativeAds = null;
    target.btnSubmit = null;
    target.tvYbtse = null;
    target.linearDetail = null;
    target.tvName = null;
    target.tvPhone = null;
    target.linearAds = null;
    target.tvPrompt = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    relativeAdsView.setOnClickListener(null);
    relativeAdsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
