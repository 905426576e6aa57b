package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.BuyerBean;

import java.util.List;

public class BuyerAdapter extends a_2<BuyerBean.ContentBean.GhfxxListBean, b_2> {

    public BuyerAdapter(List<BuyerBean.ContentBean.GhfxxListBean> data) {
        super(R.layout.item_search_view, data);
    }

    @Override
    protected void a(b_2 helper, BuyerBean.ContentBean.GhfxxListBean item) {
        helper.a(R.id.tv_name,"名称："+item.getGmfMc())
                .a(R.id.tv_code,"税号(证件号)："+item.getGmfNsrsbh())
                .a(R.id.tv_ads,"地址："+item.getGhdwdz())
                .a(R.id.tv_phone,"电话："+item.getGhdwdh())
                .a(R.id.tv_khh,"开户行："+item.getGmfkhyh())
                .a(R.id.tv_yhzh,"银行账号："+item.getGmfyhzh());
    }
}
