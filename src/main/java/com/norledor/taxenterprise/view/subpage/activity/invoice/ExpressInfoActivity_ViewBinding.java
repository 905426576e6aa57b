/*
 * Binds the activity's recyclerView field to the R.id.recyclerView view found in the given source
 * view. unbind() clears that field and the stored target. A second unbind() call therefore finds
 * no target and throws IllegalStateException.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class ExpressInfoActivity_ViewBinding implements Unbinder {
  private ExpressInfoActivity target;

  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
