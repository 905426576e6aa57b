package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.UnitBean;

import java.util.List;

public class UnitAdapter extends a_2<UnitBean.ContentBean.JldwListBean, b_2> {


    public UnitAdapter(List<UnitBean.ContentBean.JldwListBean> data) {
        super(R.layout.item_unit_view, data);
    }

    @Override
    protected void a(b_2 helper, UnitBean.ContentBean.JldwListBean item) {
        helper.a(R.id.tv_unit,item.getJldwMc());

    }
}
