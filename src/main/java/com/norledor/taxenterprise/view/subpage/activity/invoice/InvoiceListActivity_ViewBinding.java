/*
 * Binds InvoiceListActivity's view fields to the views in its layout and sends clicks on seven of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under the source view, casts it to the field's declared type and assigns it to the activity.
 * Views that also get a click listener are kept in private fields so that unbind can detach those
 * listeners. unbind may run only once; afterwards every bound field on the activity is null.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norledor.taxenterprise.R;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * serve the same purpose for their views.
   */
  private View viewImgStartDate;

  private View viewImgEndDate;

  private View viewTvRight;

  private View viewRelativeStatus;

  private View viewRelativeWayOpen;

  private View viewBtnChoose;

  private View viewBtnNew;

  /**
   * source is the root searched for every id, and each required lookup throws with the quoted
   * field description when an id is absent, so the layout must contain all of them.
   */
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first and then cast, so the
    // stored reference and the view given the listener are the same instance.
    View view;
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start_date, "field 'imgStartDate' and method 'onViewClicked'");
    target.imgStartDate = Utils.castView(view, R.id.img_start_date, "field 'imgStartDate'", RelativeLayout.class);
    viewImgStartDate = view;
    // All seven listeners forward to the same onViewClicked, which therefore has to branch on
    // v.getId(); the debouncing base class ignores a further click until the current one has been
    // handled.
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
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_status, "field 'relativeStatus' and method 'onViewClicked'");
    target.relativeStatus = Utils.castView(view, R.id.relative_status, "field 'relativeStatus'", RelativeLayout.class);
    viewRelativeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // payStatus, tv, recyclerView and refreshLayout get no click handler, so unbind only nulls
    // these fields.
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWayOpen = Utils.findRequiredViewAsType(source, R.id.tv_wayOpen, "field 'tvWayOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_wayOpen, "field 'relativeWayOpen' and method 'onViewClicked'");
    target.relativeWayOpen = Utils.castView(view, R.id.relative_wayOpen, "field 'relativeWayOpen'", RelativeLayout.class);
    viewRelativeWayOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", Button.class);
    viewBtnChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", Button.class);
    viewBtnNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the lines below can still
    // null the activity's views.
    InvoiceListActivity target = this.target;
    // A second call stops here, before it would reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.imgStartDate = null;
    target.tvEndDate = null;
    target.imgEndDate = null;
    target.tvStatus = null;
    target.tvRight = null;
    target.relativeStatus = null;
    target.payStatus = null;
    target.tv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvWayOpen = null;
    target.relativeWayOpen = null;
    target.btnChoose = null;
    target.btnNew = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    viewImgStartDate.setOnClickListener(null);
    viewImgStartDate = null;
    viewImgEndDate.setOnClickListener(null);
    viewImgEndDate = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRelativeStatus.setOnClickListener(null);
    viewRelativeStatus = null;
    viewRelativeWayOpen.setOnClickListener(null);
    viewRelativeWayOpen = null;
    viewBtnChoose.setOnClickListener(null);
    viewBtnChoose = null;
    viewBtnNew.setOnClickListener(null);
    viewBtnNew = null;
  }
}
