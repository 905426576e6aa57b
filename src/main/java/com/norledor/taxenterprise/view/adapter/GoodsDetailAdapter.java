package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.GoodsListBean;

import java.util.List;

public class GoodsDetailAdapter extends a_2<GoodsListBean.ContentBean.HwmxListBean, b_2> {

    public GoodsDetailAdapter(List<GoodsListBean.ContentBean.HwmxListBean> data) {
        super(R.layout.item_goods_detail, data);
    }

    @Override
    protected void a(b_2 helper, GoodsListBean.ContentBean.HwmxListBean item) {
        helper.a(R.id.tv_name,"名称："+item.getHwmc())
                .a(R.id.tv_dj,"单价："+item.getDj())
                .a(R.id.tv_sl,"数量："+item.getSl())
                .a(R.id.tv_dw,"单位："+item.getJldw())
                .a(R.id.tv_je,"金额："+item.getJe());
    }
}
