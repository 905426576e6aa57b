/*
 * Binds HomeFragment's two tiles from its layout and routes their clicks to onViewClicked(View),
 * which receives the clicked view and tells the tiles apart by id. unbind clears the fields and
 * the listeners, and it throws if called a second time.
 */
package com.norledor.taxenterprise.view.subpage.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The views are kept here so unbind can remove their listeners after the fragment's fields have
   * been nulled.
   */
  private View homeOnlineView;

  private View homeHallView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without this id fails here instead of leaving
    // homeOnline null.
    view = Utils.findRequiredView(source, R.id.home_Online, "field 'homeOnline' and method 'onViewClicked'");
    target.homeOnline = Utils.castView(view, R.id.home_Online, "field 'homeOnline'", RelativeLayout.class);
    homeOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_hall, "field 'homeHall' and method 'onViewClicked'");
    target.homeHall = Utils.castView(view, R.id.home_hall, "field 'homeHall'", RelativeLayout.class);
    homeHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeOnline = null;
    target.homeHall = null;

    homeOnlineView.setOnClickListener(null);
    homeOnlineView = null;
    homeHallView.setOnClickListener(null);
    homeHallView = null;
  }
}
