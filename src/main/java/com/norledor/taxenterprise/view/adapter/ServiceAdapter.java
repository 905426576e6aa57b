package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends a_2<ServiceBean.ContentBean, b_2> {


    public ServiceAdapter(List<ServiceBean.ContentBean> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void a(b_2 helper, ServiceBean.ContentBean item) {
        helper.a(R.id.tv_ywmc,"业务名称："+item.getYwmc());
        helper.a(R.id.tv_ywdh,item.getYwdh());
        helper.a(R.id.tv_ywdh);
    }
}
