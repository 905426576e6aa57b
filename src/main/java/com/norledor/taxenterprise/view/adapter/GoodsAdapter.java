/*
 * List adapter that shows each goods entry as two labelled lines, product name and levy item name.
 * It writes them into the tv_ads and tv_phone views of its item layout.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.ContentBean.SpListBean, BaseViewHolder> {


    public GoodsAdapter(List<GoodsBean.ContentBean.SpListBean> data) {
        super(R.layout.item_goods_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.ContentBean.SpListBean item) {
        helper.setText(R.id.tv_ads,"商品名称："+item.getSpmc())
                .setText(R.id.tv_phone,"征收品目名称："+item.getZspmmc());
    }
}
