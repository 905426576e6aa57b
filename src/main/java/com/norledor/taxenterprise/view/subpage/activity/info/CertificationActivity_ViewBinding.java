/*
 * Connects CertificationActivity to its layout. The constructor looks up the three image views and
 * the save button by id and stores them in the activity's fields. It gives each one a debouncing
 * click listener that forwards to onViewClicked. Each view is also kept here so that unbind can
 * detach its listener. unbind clears the activity's fields and these references, and a second call
 * throws IllegalStateException.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewImgPositive;

  private View viewImgNegative;

  private View viewImgHead;

  private View viewBtnSave;

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in activity_certification.
    view = Utils.findRequiredView(source, R.id.img_positive, "field 'imgPositive' and method 'onViewClicked'");
    target.imgPositive = Utils.castView(view, R.id.img_positive, "field 'imgPositive'", ImageView.class);
    viewImgPositive = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_negative, "field 'imgNegative' and method 'onViewClicked'");
    target.imgNegative = Utils.castView(view, R.id.img_negative, "field 'imgNegative'", ImageView.class);
    viewImgNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // The null check makes a second unbind fail fast instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPositive = null;
    target.imgNegative = null;
    target.imgHead = null;
    target.btnSave = null;

    viewImgPositive.setOnClickListener(null);
    viewImgPositive = null;
    viewImgNegative.setOnClickListener(null);
    viewImgNegative = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
