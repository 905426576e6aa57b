/*
 * List adapter for goods detail lines. Each row shows name, unit price, quantity, unit and amount,
 * each as a label followed by the item's raw value. No number formatting is applied, so values
 * appear exactly as the getters return them.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.GoodsListBean;

import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<GoodsListBean.ContentBean.HwmxListBean, BaseViewHolder> {

    public GoodsDetailAdapter(List<GoodsListBean.ContentBean.HwmxListBean> data) {
        super(R.layout.item_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ContentBean.HwmxListBean item) {
        helper.setText(R.id.tv_name,"名称："+item.getHwmc())
                .setText(R.id.tv_dj,"单价："+item.getDj())
                .setText(R.id.tv_sl,"数量："+item.getSl())
                .setText(R.id.tv_dw,"单位："+item.getJldw())
                .setText(R.id.tv_je,"金额："+item.getJe());
    }
}
