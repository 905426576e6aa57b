/*
 * Connects SettingActivity's annotated fields to views in the given layout root and sends clicks
 * on the reset, help and postal rows to onViewClicked. The constructor looks up each view by id
 * and stores it in the target's field. It keeps its own reference to each clickable row so unbind
 * can remove the listeners after the target's fields are cleared. Construct once the layout
 * exists, and call unbind at most once.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses this to detect a second call.
   */
  private SettingActivity target;

  /**
   * Kept apart from the target's fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View viewResetPsw;

  private View viewHelp;

  private View viewPostal;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.relative_resetPsw, "field 'relativeResetPsw' and method 'onViewClicked'");
    target.relativeResetPsw = Utils.castView(view, R.id.relative_resetPsw, "field 'relativeResetPsw'", RelativeLayout.class);
    viewResetPsw = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending re-enable on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // These two views are only looked up and stored; they get no listener.
    target.relativeVersion = Utils.findRequiredViewAsType(source, R.id.relative_version, "field 'relativeVersion'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_help, "field 'relativeHelp' and method 'onViewClicked'");
    target.relativeHelp = Utils.castView(view, R.id.relative_help, "field 'relativeHelp'", RelativeLayout.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_postal, "field 'relativePostal' and method 'onViewClicked'");
    target.relativePostal = Utils.castView(view, R.id.relative_postal, "field 'relativePostal'", RelativeLayout.class);
    viewPostal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the views.
    target.relativeResetPsw = null;
    target.relativeVersion = null;
    target.tvVersion = null;
    target.relativeHelp = null;
    target.relativePostal = null;
    target.tvPostal = null;

    // Removes the listeners, which capture target, from the kept views.
    viewResetPsw.setOnClickListener(null);
    viewResetPsw = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewPostal.setOnClickListener(null);
    viewPostal = null;
  }
}
