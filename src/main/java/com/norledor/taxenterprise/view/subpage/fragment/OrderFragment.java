/*
 * Gives its base only a layout id; initViews does nothing with the inflated view, so the layout is
 * shown just as it is.
 */
package com.norledor.taxenterprise.view.subpage.fragment;

import android.view.View;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.base.fragment.BaseFragment;

/**
 * Order tab. It loads nothing.
 */
public class OrderFragment extends BaseFragment {

  @Override protected void initViews(View view) {

  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_order;
  }
}
