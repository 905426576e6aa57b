/*
 * Shows the invoice center screen and opens the invoice list for one of two invoice kinds,
 * depending on which row is tapped.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;

public class InvoiceTypeActivity extends BaseTitleActivity {


    @BindView(R.id.relative_vatInvoice)
    RelativeLayout relativeVatInvoice;
    @BindView(R.id.relative_rentalInvoice)
    RelativeLayout relativeRentalInvoice;


    @Override
    protected String getTitleText() {
        return "发票中心";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_type;
    }

    /**
     * Nothing to prepare here, because both rows are handled entirely by the click method.
     */
    @Override
    protected void initContentView(View parentView) {

    }

    @OnClick({R.id.relative_vatInvoice, R.id.relative_rentalInvoice})
    public void onViewClicked(View view) {
        // The kind is passed as a string code: the VAT row sends "1" and the rental row sends "2".
        // Any other id falls through and does nothing.
        switch (view.getId()) {
            // 增值税开票
            case R.id.relative_vatInvoice:
                InvoiceListActivity.start(this,"1");
                break;
            // 不动产租赁开票
            case R.id.relative_rentalInvoice:
                InvoiceListActivity.start(this,"2");
                break;
            default:
                break;
        }
    }
}
