/*
 * List adapter for invoice application forms. Each row shows goods name, date, buyer, total and
 * status name. The status code decides whether a single action button appears and what it says.
 */
package com.norledor.taxenterprise.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.InvoiceListBean;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.ContentBean.DkfpsqdListBean, BaseViewHolder> {

    public InvoiceListAdapter(List<InvoiceListBean.ContentBean.DkfpsqdListBean> data) {
        super(R.layout.item_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.ContentBean.DkfpsqdListBean item) {
        helper.setText(R.id.hwlwmc,"货物名称:"+item.getHwlwmc())
                .setText(R.id.sqrq,"申请日期:"+item.getSqrq())
                .setText(R.id.gmfMc,"购货方名称:"+item.getGmfMc())
                .setText(R.id.jshj,"价税合计:￥"+item.getJshj())
                .setText(R.id.tv_paymentStatus,item.getSqdztMc());

        TextView tvDelete = helper.getView(R.id.tv_delete);
        String sqdztDm = item.getSqdztDm();
        // Code "1" shows a delete action and code "6" a logistics action. Both use the same
        // tv_delete view, so the child-click handler must check the item's status code to know
        // which action was meant. Any other code hides the button.
        if (sqdztDm.equals("1")){

            helper.addOnClickListener(R.id.tv_delete);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("删除申请单");
        }else if (sqdztDm.equals("6")){
            helper.addOnClickListener(R.id.tv_delete);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("物流信息");
        }else {
            // Visibility is set on every bind, so a reused row never shows a stale action from a
            // previous item.
            tvDelete.setVisibility(View.GONE);
        }


    }
}
