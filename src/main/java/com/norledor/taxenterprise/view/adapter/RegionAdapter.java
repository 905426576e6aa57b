/*
 * List adapter that shows one name string per row, taken from getXzqhMc. It uses the same
 * single-text layout and tv_unit view as UnitAdapter and PostOfficeAdapter.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.AddressBean;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<AddressBean.ContentBean.DataBean, BaseViewHolder> {


    public RegionAdapter(List<AddressBean.ContentBean.DataBean> data) {
        super(R.layout.item_unit_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ContentBean.DataBean item) {
        helper.setText(R.id.tv_unit,item.getXzqhMc());

    }
}
