/*
 * List adapter that shows one delivery address per row. The address line joins four address parts
 * from the item with no separator between them, and the name and phone lines follow below.
 */
package com.norledor.taxenterprise.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AdsListBean;

import java.util.List;

public class AdsAddressAdapter extends BaseQuickAdapter<AdsListBean.ContentBean.DzListBean, BaseViewHolder> {

    public AdsAddressAdapter( List<AdsListBean.ContentBean.DzListBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsListBean.ContentBean.DzListBean item) {
        helper.setText(R.id.tv_ads,"地址:"+item.getShen()+item.getShi()+item.getQx()+item.getJtdz())
                .setText(R.id.tv_name,"姓名:"+item.getShr())
                .setText(R.id.tv_phone,"电话:"+item.getSjhm());
        TextView tvNormal = helper.getView(R.id.tv_normal);
        // The default marker shows only when isdefault is exactly the string "true"; any other
        // value, such as "True" or "1", hides it.
        if (item.getIsdefault().equals("true")){
            tvNormal.setVisibility(View.VISIBLE);
        } else {
            tvNormal.setVisibility(View.GONE);
        }
        // The edit area is registered for child clicks, so taps there go to the adapter's
        // child-click listener rather than the row listener.
        helper.addOnClickListener(R.id.relative_edit);
    }
}
