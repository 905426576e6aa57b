/*
 * Binds MeFragment's four rows and its sign-out button from the layout, and sends clicks on all
 * five to one onViewClicked(View), which branches on the id. Each view is required and
 * type-checked when it is looked up, so a layout that is missing one, or uses another widget type,
 * fails at binding. The five views are also kept here so unbind can detach their listeners. unbind
 * nulls the fragment's fields first, then removes the listeners, and it throws if called a second
 * time.
 */
package com.norledor.taxenterprise.view.subpage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here means the bindings were
   * already released.
   */
  private MeFragment target;

  /**
   * One saved reference for each clickable view, each used only by unbind.
   */
  private View relativeBasisInfoView;

  private View relativeAdsView;

  private View relativeSettingView;

  private View relativeCertificationView;

  private View btnSignOutView;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_basisInfo, "field 'relativeBasisInfo' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it; the same found
    // view then receives the listener.
    target.relativeBasisInfo = Utils.castView(view, R.id.relative_basisInfo, "field 'relativeBasisInfo'", RelativeLayout.class);
    relativeBasisInfoView = view;
    // Each listener passes the clicked view, so MeFragment can tell the five sources apart inside
    // a single method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_ads, "field 'relativeAds' and method 'onViewClicked'");
    target.relativeAds = Utils.castView(view, R.id.relative_ads, "field 'relativeAds'", RelativeLayout.class);
    relativeAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_setting, "field 'relativeSetting' and method 'onViewClicked'");
    target.relativeSetting = Utils.castView(view, R.id.relative_setting, "field 'relativeSetting'", RelativeLayout.class);
    relativeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_certification, "field 'relativeCertification' and method 'onViewClicked'");
    target.relativeCertification = Utils.castView(view, R.id.relative_certification, "field 'relativeCertification'", RelativeLayout.class);
    relativeCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signOut, "field 'btnSignOut' and method 'onViewClicked'");
    // Unlike the four rows, the sign-out view is checked as a Button.
    target.btnSignOut = Utils.castView(view, R.id.btn_signOut, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBasisInfo = null;
    target.relativeAds = null;
    target.relativeSetting = null;
    target.relativeCertification = null;
    target.btnSignOut = null;

    // Listeners are removed through the saved views because the fragment's fields were nulled
    // above; a tap after unbind then reaches no fragment.
    relativeBasisInfoView.setOnClickListener(null);
    relativeBasisInfoView = null;
    relativeAdsView.setOnClickListener(null);
    relativeAdsView = null;
    relativeSettingView.setOnClickListener(null);
    relativeSettingView = null;
    relativeCertificationView.setOnClickListener(null);
    relativeCertificationView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
  }
}
