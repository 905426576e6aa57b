package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.GoodsBean;

import java.util.List;

public class GoodsAdapter extends a_2<GoodsBean.ContentBean.SpListBean, b_2> {


    public GoodsAdapter(List<GoodsBean.ContentBean.SpListBean> data) {
        super(R.layout.item_goods_view, data);
    }

    @Override
    protected void a(b_2 helper, GoodsBean.ContentBean.SpListBean item) {
        helper.a(R.id.tv_ads,"商品名称："+item.getSpmc())
                .a(R.id.tv_phone,"征收品目名称："+item.getZspmmc());
    }
}
