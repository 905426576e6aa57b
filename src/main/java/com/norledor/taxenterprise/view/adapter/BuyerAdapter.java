/*
 * List adapter that fills each buyer row with six labelled text fields: name, tax number, address,
 * phone, bank and account, each taken straight from the item. Labels are joined to the values by
 * string concatenation, so a null value shows as the text "null".
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.BuyerBean;

import java.util.List;

public class BuyerAdapter extends BaseQuickAdapter<BuyerBean.ContentBean.GhfxxListBean, BaseViewHolder> {

    public BuyerAdapter(List<BuyerBean.ContentBean.GhfxxListBean> data) {
        super(R.layout.item_search_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerBean.ContentBean.GhfxxListBean item) {
        helper.setText(R.id.tv_name,"名称："+item.getGmfMc())
                .setText(R.id.tv_code,"税号(证件号)："+item.getGmfNsrsbh())
                .setText(R.id.tv_ads,"地址："+item.getGhdwdz())
                .setText(R.id.tv_phone,"电话："+item.getGhdwdh())
                .setText(R.id.tv_khh,"开户行："+item.getGmfkhyh())
                .setText(R.id.tv_yhzh,"银行账号："+item.getGmfyhzh());
    }
}
