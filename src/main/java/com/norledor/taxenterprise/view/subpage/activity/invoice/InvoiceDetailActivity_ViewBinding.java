/*
 * Binds the invoice detail screen's views onto InvoiceDetailActivity's fields and routes taps on
 * the save button to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by id inside source and casts it to the field's type; a missing
 * view or one of the wrong type fails at once, with the quoted field description in the error. The
 * save button's view is also kept in a field of its own, so unbind can detach its click listener.
 * unbind may run only once per binding: a second call throws.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its being null is what marks the
   * bindings as already cleared.
   */
  private InvoiceDetailActivity target;

  private View btnSaveView;

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyerName, "field 'tvBuyerName'", TextView.class);
    target.tvBuyerID = Utils.findRequiredViewAsType(source, R.id.tv_buyerID, "field 'tvBuyerID'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tv_buyerAddress, "field 'tvBuyerAddress'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    target.tvBuyerBank = Utils.findRequiredViewAsType(source, R.id.tv_buyerBank, "field 'tvBuyerBank'", TextView.class);
    target.tvBuyerBankNo = Utils.findRequiredViewAsType(source, R.id.tv_buyerBankNo, "field 'tvBuyerBankNo'", TextView.class);
    target.tvBuyerRemarks = Utils.findRequiredViewAsType(source, R.id.tv_buyerRemarks, "field 'tvBuyerRemarks'", TextView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tv_salesName, "field 'tvSalesName'", TextView.class);
    target.tvSalesAddress = Utils.findRequiredViewAsType(source, R.id.tv_salesAddress, "field 'tvSalesAddress'", TextView.class);
    target.tvSalesPhone = Utils.findRequiredViewAsType(source, R.id.tv_salesPhone, "field 'tvSalesPhone'", TextView.class);
    target.tvSalesBank = Utils.findRequiredViewAsType(source, R.id.tv_salesBank, "field 'tvSalesBank'", TextView.class);
    target.tvSalesBankNo = Utils.findRequiredViewAsType(source, R.id.tv_salesBankNo, "field 'tvSalesBankNo'", TextView.class);
    target.linearCargo = Utils.findRequiredViewAsType(source, R.id.linear_cargo, "field 'linearCargo'", LinearLayout.class);
    target.totalPriceTax = Utils.findRequiredViewAsType(source, R.id.total_priceTax, "field 'totalPriceTax'", TextView.class);
    target.imgZxing = Utils.findRequiredViewAsType(source, R.id.img_zxing, "field 'imgZxing'", ImageView.class);
    // The save button is fetched without a cast first, because the same view serves both as the
    // btnSave field and as the source of clicks; the description therefore names both the field
    // and the method.
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    // Kept apart from target.btnSave so that unbind can still reach the view after it has nulled
    // the activity's field.
    btnSaveView = view;
    // The debouncing listener drops a burst of repeated taps instead of calling onViewClicked once
    // for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // Calling unbind a second time throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerName = null;
    target.tvBuyerID = null;
    target.tvBuyerAddress = null;
    target.tvBuyerPhone = null;
    target.tvBuyerBank = null;
    target.tvBuyerBankNo = null;
    target.tvBuyerRemarks = null;
    target.tvSalesName = null;
    target.tvSalesAddress = null;
    target.tvSalesPhone = null;
    target.tvSalesBank = null;
    target.tvSalesBankNo = null;
    target.linearCargo = null;
    target.totalPriceTax = null;
    target.imgZxing = null;
    target.btnSave = null;

    // The listener captures target, so detaching it keeps the button from holding on to the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
