/*
 * Finds the required RecyclerView in the source layout and assigns it to AdsChooseActivity's
 * field, which unbind later clears. The target reference is the only state: unbind nulls it first
 * and throws IllegalStateException if it is already null, so bindings are cleared once.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class AdsChooseActivity_ViewBinding implements Unbinder {
  private AdsChooseActivity target;

  public AdsChooseActivity_ViewBinding(AdsChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdsChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
