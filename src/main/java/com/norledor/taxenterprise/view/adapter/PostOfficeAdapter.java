/*
 * List adapter that shows one outlet name per row in item_unit_view. RegionAdapter and UnitAdapter
 * use the same layout and the same tv_unit view.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.PostOfficeBean;

import java.util.List;

public class PostOfficeAdapter extends BaseQuickAdapter<PostOfficeBean.ContentBean.YydtwdBean, BaseViewHolder> {

    public PostOfficeAdapter(List<PostOfficeBean.ContentBean.YydtwdBean> data) {
        super(R.layout.item_unit_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostOfficeBean.ContentBean.YydtwdBean item) {
        helper.setText(R.id.tv_unit,item.getWdMc());
    }
}
