/*
 * List adapter that shows the labelled business name and, in tv_ywdh, a second value without a
 * label. tv_ywdh is also registered for child clicks, so the screen can act on that value when it
 * is tapped.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean.ContentBean, BaseViewHolder> {


    public ServiceAdapter(List<ServiceBean.ContentBean> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.ContentBean item) {
        helper.setText(R.id.tv_ywmc,"业务名称："+item.getYwmc());
        helper.setText(R.id.tv_ywdh,item.getYwdh());
        helper.addOnClickListener(R.id.tv_ywdh);
    }
}
