package com.norledor.taxenterprise.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.InvoiceListBean;

import java.util.List;

public class InvoiceListAdapter extends a_2<InvoiceListBean.ContentBean.DkfpsqdListBean, b_2> {

    public InvoiceListAdapter(List<InvoiceListBean.ContentBean.DkfpsqdListBean> data) {
        super(R.layout.item_invoice_list, data);
    }

    @Override
    protected void a(b_2 helper, InvoiceListBean.ContentBean.DkfpsqdListBean item) {
        helper.a(R.id.hwlwmc,"货物名称:"+item.getHwlwmc())
                .a(R.id.sqrq,"申请日期:"+item.getSqrq())
                .a(R.id.gmfMc,"购货方名称:"+item.getGmfMc())
                .a(R.id.jshj,"价税合计:￥"+item.getJshj())
                .a(R.id.tv_paymentStatus,item.getSqdztMc());

        TextView tvT = helper.b(R.id.tv_delete);
        String sqdztDm = item.getSqdztDm();
        if (sqdztDm.equals("1")){

            helper.a(R.id.tv_delete);
            tvT.setVisibility(View.VISIBLE);
            tvT.setText("删除申请单");
        }else if (sqdztDm.equals("6")){
            helper.a(R.id.tv_delete);
            tvT.setVisibility(View.VISIBLE);
            tvT.setText("物流信息");
        }else {
            tvT.setVisibility(View.GONE);
        }


    }
}
