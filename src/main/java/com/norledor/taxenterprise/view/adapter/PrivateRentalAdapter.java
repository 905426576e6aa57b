package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.PrivateRentalBean;

import java.util.List;

public class PrivateRentalAdapter extends a_2<PrivateRentalBean.ContentBean.DkjListBean, b_2> {

    public PrivateRentalAdapter(List<PrivateRentalBean.ContentBean.DkjListBean> data) {
        super(R.layout.item_deed, data);
    }

    @Override
    protected void a(b_2 helper, PrivateRentalBean.ContentBean.DkjListBean item) {
        helper.a(R.id.tv_htbh,"合同编号："+item.getHtbh())
                .a(R.id.tv_fcz,"房产证号："+item.getFcz())
                .a(R.id.tv_htyxq,"合同有效期："+item.getHtyxqq()+" 至 "+item.getHtyxqz())
                .a(R.id.tv_zl,"坐落地："+item.getZl())
                .a(R.id.tv_sjhjxx,"合同金额："+item.getHtje()+"元");
    }
}
