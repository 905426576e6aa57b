package com.norledor.taxenterprise.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.a_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AdsListBean;

import java.util.List;

public class AdsAddressAdapter extends a_2<AdsListBean.ContentBean.DzListBean, com.a.a.a.a.b_2> {

    public AdsAddressAdapter( List<AdsListBean.ContentBean.DzListBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void a(com.a.a.a.a.b_2 helper, AdsListBean.ContentBean.DzListBean item) {
        helper.a(R.id.tv_ads,"地址:"+item.getShen()+item.getShi()+item.getQx()+item.getJtdz())
                .a(R.id.tv_name,"姓名:"+item.getShr())
                .a(R.id.tv_phone,"电话:"+item.getSjhm());
        TextView tvNormal = helper.b(R.id.tv_normal);
        if (item.getIsdefault().equals("true")){
            tvNormal.setVisibility(View.VISIBLE);
        }
        helper.a(R.id.relative_edit);
    }
}
