/*
 * Binds DeedActivity's list and refresh views by id and sends clicks on the right title text to
 * onViewClicked. A missing view throws at binding time, and unbind clears the fields and the
 * listener, once only.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norledor.taxenterprise.R;

public class DeedActivity_ViewBinding implements Unbinder {
  private DeedActivity target;

  private View viewTvRight;

  public DeedActivity_ViewBinding(final DeedActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The right text view is used only for its click, so it is remembered here for unbind and not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
