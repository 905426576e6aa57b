/*
 * Binds SearchActivity's cancel area, search field, title bar, list and refresh layout, and
 * forwards cancel clicks to its no-argument onViewClicked; unbind clears the fields and the
 * listener.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norledor.taxenterprise.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the cancel listener.
   */
  private View relativeCancelView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Only the cancel area gets a click listener; the other four views are bound as fields only.
    view = Utils.findRequiredView(source, R.id.relative_cancel, "field 'relativeCancel' and method 'onViewClicked'");
    target.relativeCancel = Utils.castView(view, R.id.relative_cancel, "field 'relativeCancel'", RelativeLayout.class);
    relativeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is debounced, so rapid taps on cancel reach onViewClicked once.
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeCancel = null;
    target.etSearch = null;
    target.searchTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removes the listener that captured target, so the view no longer refers to the activity.
    relativeCancelView.setOnClickListener(null);
    relativeCancelView = null;
  }
}
