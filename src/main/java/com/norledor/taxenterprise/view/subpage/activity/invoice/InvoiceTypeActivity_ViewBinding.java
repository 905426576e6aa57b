/*
 * Binds the two rows of InvoiceTypeActivity and sends taps on either one to its onViewClicked
 * method. The constructor finds each row by id, stores it in the activity and in a private field,
 * and attaches a debouncing listener. unbind undoes this exactly once, nulling the activity's
 * fields and then removing both listeners.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class InvoiceTypeActivity_ViewBinding implements Unbinder {
  private InvoiceTypeActivity target;

  private View viewRelativeVatInvoice;

  private View viewRelativeRentalInvoice;

  /**
   * Throws if either id is missing under source, so both rows must exist in the inflated layout.
   */
  public InvoiceTypeActivity_ViewBinding(final InvoiceTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_vatInvoice, "field 'relativeVatInvoice' and method 'onViewClicked'");
    target.relativeVatInvoice = Utils.castView(view, R.id.relative_vatInvoice, "field 'relativeVatInvoice'", RelativeLayout.class);
    viewRelativeVatInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, which tells the rows apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_rentalInvoice, "field 'relativeRentalInvoice' and method 'onViewClicked'");
    target.relativeRentalInvoice = Utils.castView(view, R.id.relative_rentalInvoice, "field 'relativeRentalInvoice'", RelativeLayout.class);
    viewRelativeRentalInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTypeActivity target = this.target;
    // The target is cleared before the views are, so a repeated unbind fails here instead of
    // dereferencing null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeVatInvoice = null;
    target.relativeRentalInvoice = null;

    viewRelativeVatInvoice.setOnClickListener(null);
    viewRelativeVatInvoice = null;
    viewRelativeRentalInvoice.setOnClickListener(null);
    viewRelativeRentalInvoice = null;
  }
}
