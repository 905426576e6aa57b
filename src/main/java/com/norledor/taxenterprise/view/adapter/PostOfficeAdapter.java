package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.PostOfficeBean;

import java.util.List;

public class PostOfficeAdapter extends a_2<PostOfficeBean.ContentBean.YydtwdBean, b_2> {

    public PostOfficeAdapter(List<PostOfficeBean.ContentBean.YydtwdBean> data) {
        super(R.layout.item_unit_view, data);
    }

    @Override
    protected void a(b_2 helper, PostOfficeBean.ContentBean.YydtwdBean item) {
        helper.a(R.id.tv_unit,item.getWdMc());
    }
}
