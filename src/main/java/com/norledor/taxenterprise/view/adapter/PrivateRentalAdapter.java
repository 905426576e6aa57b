/*
 * List adapter for rental contracts. Each row shows contract number, certificate number, validity
 * period, location and amount. The period joins two values with " 至 ", and the amount gets the 元
 * suffix; for example, 1200 shows as "合同金额：1200元".
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.PrivateRentalBean;

import java.util.List;

public class PrivateRentalAdapter extends BaseQuickAdapter<PrivateRentalBean.ContentBean.DkjListBean, BaseViewHolder> {

    public PrivateRentalAdapter(List<PrivateRentalBean.ContentBean.DkjListBean> data) {
        super(R.layout.item_deed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateRentalBean.ContentBean.DkjListBean item) {
        helper.setText(R.id.tv_htbh,"合同编号："+item.getHtbh())
                .setText(R.id.tv_fcz,"房产证号："+item.getFcz())
                .setText(R.id.tv_htyxq,"合同有效期："+item.getHtyxqq()+" 至 "+item.getHtyxqz())
                .setText(R.id.tv_zl,"坐落地："+item.getZl())
                .setText(R.id.tv_sjhjxx,"合同金额："+item.getHtje()+"元");
    }
}
