/*
 * List adapter that shows each entry's getJldwMc value as a single line. It uses the shared
 * item_unit_view layout and tv_unit view, which RegionAdapter and PostOfficeAdapter also use.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.UnitBean;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<UnitBean.ContentBean.JldwListBean, BaseViewHolder> {


    public UnitAdapter(List<UnitBean.ContentBean.JldwListBean> data) {
        super(R.layout.item_unit_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitBean.ContentBean.JldwListBean item) {
        helper.setText(R.id.tv_unit,item.getJldwMc());

    }
}
