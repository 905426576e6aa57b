/*
 * Connects VATInvoiceDetailActivity's view fields to the views under a layout root and later
 * releases them. The constructor looks up each id under source, checks the view's type and assigns
 * it to the matching activity field. It also routes clicks on the save button to the activity's
 * onViewClicked, and unbind undoes all of this. Every lookup is required, so a layout that lacks
 * one of these ids, or holds a view of another type, fails during construction instead of leaving
 * a null field. unbind may be called only once, after the constructor.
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

public class VATInvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null at the start of unbind, and that null
   * is how a second unbind is detected.
   */
  private VATInvoiceDetailActivity target;

  /**
   * Keeps the save button's view so unbind can remove its click listener from that exact view
   * after the activity's btnSave field has been nulled.
   */
  private View btnSaveView;

  public VATInvoiceDetailActivity_ViewBinding(VATInvoiceDetailActivity target,
      View source) {
    this.target = target;

    // Each description string names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyerName, "field 'tvBuyerName'", TextView.class);
    target.tvBuyerID = Utils.findRequiredViewAsType(source, R.id.tv_buyerID, "field 'tvBuyerID'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tv_buyerAddress, "field 'tvBuyerAddress'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    target.tvBuyerBank = Utils.findRequiredViewAsType(source, R.id.tv_buyerBank, "field 'tvBuyerBank'", TextView.class);
    target.tvBuyerBankNo = Utils.findRequiredViewAsType(source, R.id.tv_buyerBankNo, "field 'tvBuyerBankNo'", TextView.class);
    target.tvBuyerRemarks = Utils.findRequiredViewAsType(source, R.id.tv_buyerRemarks, "field 'tvBuyerRemarks'", TextView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tv_salesName, "field 'tvSalesName'", TextView.class);
    target.tvSalesAddress = Utils.findRequiredViewAsType(source, R.id.tv_salesAddress, "field 'tvSalesAddress'", TextView.class);
    target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tvBuyer'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvSalesPhone = Utils.findRequiredViewAsType(source, R.id.tv_salesPhone, "field 'tvSalesPhone'", TextView.class);
    target.tvSalesBank = Utils.findRequiredViewAsType(source, R.id.tv_salesBank, "field 'tvSalesBank'", TextView.class);
    target.tvSalesBankNo = Utils.findRequiredViewAsType(source, R.id.tv_salesBankNo, "field 'tvSalesBankNo'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipAddress, "field 'tvShipAddress'", TextView.class);
    target.tvConsigneeCall = Utils.findRequiredViewAsType(source, R.id.tv_consigneeCall, "field 'tvConsigneeCall'", TextView.class);
    target.totalPriceTax = Utils.findRequiredViewAsType(source, R.id.total_priceTax, "field 'totalPriceTax'", TextView.class);
    View view;
    // The save button is found once as a plain View so the same reference can fill the typed
    // field, be stored for unbind and receive the listener; castView then checks that it is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on save does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imgZxing = Utils.findRequiredViewAsType(source, R.id.img_zxing, "field 'imgZxing'", ImageView.class);
    target.linearCargo = Utils.findRequiredViewAsType(source, R.id.linear_cargo, "field 'linearCargo'", LinearLayout.class);
    target.linearAds = Utils.findRequiredViewAsType(source, R.id.linear_ads, "field 'linearAds'", LinearLayout.class);
  }

  @Override public void unbind() {
    VATInvoiceDetailActivity target = this.target;
    // A second call, or any call after the target was cleared, throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the guard above catches every later call
    // even though this method keeps a local copy.
    this.target = null;

    target.tvOrderNumber = null;
    target.tvBuyerName = null;
    target.tvBuyerID = null;
    target.tvBuyerAddress = null;
    target.tvBuyerPhone = null;
    target.tvBuyerBank = null;
    target.tvBuyerBankNo = null;
    target.tvBuyerRemarks = null;
    target.tvSalesName = null;
    target.tvSalesAddress = null;
    target.tvBuyer = null;
    target.tvSeller = null;
    target.tvSalesPhone = null;
    target.tvSalesBank = null;
    target.tvSalesBankNo = null;
    target.tvReceiver = null;
    target.tvShipAddress = null;
    target.tvConsigneeCall = null;
    target.totalPriceTax = null;
    target.btnSave = null;
    target.imgZxing = null;
    target.linearCargo = null;
    target.linearAds = null;

    // The listener is removed through the saved view because the activity's field was nulled
    // above; after this, taps no longer reach an activity that is going away.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
