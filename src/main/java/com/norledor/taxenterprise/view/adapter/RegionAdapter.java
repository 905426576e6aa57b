package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AddressBean;

import java.util.List;

public class RegionAdapter extends a_2<AddressBean.ContentBean.DataBean, com.a.a.a.a.b_2> {


    public RegionAdapter(List<AddressBean.ContentBean.DataBean> data) {
        super(R.layout.item_unit_view);
    }

    @Override
    protected void a(com.a.a.a.a.b_2 helper, AddressBean.ContentBean.DataBean item) {
        helper.a(R.id.tv_unit,item.getXzqhMc());

    }
}
