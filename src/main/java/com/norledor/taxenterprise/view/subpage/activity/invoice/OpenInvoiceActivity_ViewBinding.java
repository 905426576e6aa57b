/*
 * Binds the views of the invoice-opening screen into the fields of an OpenInvoiceActivity and
 * wires four clickable containers to its single onViewClicked(View) handler. The constructor looks
 * up every view by id under the given root and stores it in the activity, failing on the first id
 * that is absent or of another type. unbind later nulls those same fields and detaches the
 * listeners. Because all four listeners forward to the same method, the activity has to tell the
 * clicks apart by the View passed in.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here as the sign that the bindings were already cleared.
   */
  private OpenInvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these four views.
   */
  private View relativeAddGoodsView;
  private View btnNextStepView;
  private View buyerInfoView;
  private View relativeRecipientNameView;

  /**
   * The description strings passed to each lookup go into the exception message when a required
   * view is missing or has the wrong class, so they name the field and, where present, the click
   * method.
   */
  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.etBuyerName = Utils.findRequiredViewAsType(source, R.id.et_buyerName, "field 'etBuyerName'", EditText.class);
    target.imgBuyerSearch = Utils.findRequiredViewAsType(source, R.id.img_buyerSearch, "field 'imgBuyerSearch'", ImageView.class);
    target.etBuyerRegistration = Utils.findRequiredViewAsType(source, R.id.et_buyerRegistration, "field 'etBuyerRegistration'", EditText.class);
    target.etBuyerAddress = Utils.findRequiredViewAsType(source, R.id.et_buyerAddress, "field 'etBuyerAddress'", EditText.class);
    target.etBuyerPhone = Utils.findRequiredViewAsType(source, R.id.et_buyerPhone, "field 'etBuyerPhone'", EditText.class);
    target.etBuyerBank = Utils.findRequiredViewAsType(source, R.id.et_buyerBank, "field 'etBuyerBank'", EditText.class);
    target.etBuyerBankNo = Utils.findRequiredViewAsType(source, R.id.et_buyerBankNo, "field 'etBuyerBankNo'", EditText.class);
    target.etBuyerRemarks = Utils.findRequiredViewAsType(source, R.id.et_buyerRemarks, "field 'etBuyerRemarks'", EditText.class);
    // The recipient fields are bound as TextView, so any TextView subclass in the layout passes
    // the type check here.
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipientName, "field 'etRecipientName'", TextView.class);
    target.imgRecipientSearch = Utils.findRequiredViewAsType(source, R.id.img_recipientSearch, "field 'imgRecipientSearch'", ImageView.class);
    target.etRecipientAddress = Utils.findRequiredViewAsType(source, R.id.et_recipientAddress, "field 'etRecipientAddress'", TextView.class);
    target.etRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipientPhone, "field 'etRecipientPhone'", TextView.class);
    target.etRecipientZipCode = Utils.findRequiredViewAsType(source, R.id.et_recipientZipCode, "field 'etRecipientZipCode'", TextView.class);
    target.totalPriceTax = Utils.findRequiredViewAsType(source, R.id.total_priceTax, "field 'totalPriceTax'", TextView.class);
    target.tvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_addInfo, "field 'tvAddInfo'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Each clickable view is looked up once as a plain View, cast into the typed field, and kept
    // in a local so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.relative_addGoods, "field 'relativeAddGoods' and method 'onViewClicked'");
    target.relativeAddGoods = Utils.castView(view, R.id.relative_addGoods, "field 'relativeAddGoods'", RelativeLayout.class);
    relativeAddGoodsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyerInfo, "field 'buyerInfo' and method 'onViewClicked'");
    target.buyerInfo = Utils.castView(view, R.id.buyerInfo, "field 'buyerInfo'", RelativeLayout.class);
    buyerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_recipientName, "field 'relativeRecipientName' and method 'onViewClicked'");
    target.relativeRecipientName = Utils.castView(view, R.id.relative_recipientName, "field 'relativeRecipientName'", RelativeLayout.class);
    relativeRecipientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field, with no click handling.
    target.linearCargo = Utils.findRequiredViewAsType(source, R.id.linear_cargo, "field 'linearCargo'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: it clears target first so a second call fails fast, then nulls every
   * bound field and detaches the four listeners.
   */
  @Override
  public void unbind() {
    OpenInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any repeat call.
    this.target = null;

    target.etBuyerName = null;
    target.imgBuyerSearch = null;
    target.etBuyerRegistration = null;
    target.etBuyerAddress = null;
    target.etBuyerPhone = null;
    target.etBuyerBank = null;
    target.etBuyerBankNo = null;
    target.etBuyerRemarks = null;
    target.etRecipientName = null;
    target.imgRecipientSearch = null;
    target.etRecipientAddress = null;
    target.etRecipientPhone = null;
    target.etRecipientZipCode = null;
    target.totalPriceTax = null;
    target.tvAddInfo = null;
    target.img = null;
    target.relativeAddGoods = null;
    target.btnNextStep = null;
    target.buyerInfo = null;
    target.relativeRecipientName = null;
    target.linearCargo = null;

    // Setting the listener to null releases the anonymous listener, which captured target, from
    // each view.
    relativeAddGoodsView.setOnClickListener(null);
    relativeAddGoodsView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    buyerInfoView.setOnClickListener(null);
    buyerInfoView = null;
    relativeRecipientNameView.setOnClickListener(null);
    relativeRecipientNameView = null;
  }
}
