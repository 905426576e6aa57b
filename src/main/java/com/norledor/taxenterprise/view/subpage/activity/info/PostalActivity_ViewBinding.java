/*
 * Finds the RecyclerView and SmartRefreshLayout of PostalActivity by id, checks their types and
 * assigns them to its fields. unbind clears both fields and throws IllegalStateException if it
 * runs twice. No click listeners are set, so no views are kept here.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norledor.taxenterprise.R;

public class PostalActivity_ViewBinding implements Unbinder {
  private PostalActivity target;

  public PostalActivity_ViewBinding(PostalActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PostalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
