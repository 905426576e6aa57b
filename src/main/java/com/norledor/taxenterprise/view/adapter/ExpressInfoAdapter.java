/*
 * List adapter for shipment tracking steps. Each row shows the step description, a remark prefixed
 * by the accepting location, and the accept time formatted by FormatUtils.
 */
package com.norledor.taxenterprise.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.ExpressInfoBean;
import com.norledor.taxenterprise.util.FormatUtils;

import java.util.List;

public class ExpressInfoAdapter extends BaseQuickAdapter<ExpressInfoBean.ContentBean.TracesBean, BaseViewHolder> {

    public ExpressInfoAdapter(List<ExpressInfoBean.ContentBean.TracesBean> data) {
        super(R.layout.item_express_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBean.ContentBean.TracesBean item) {
        // Example: location X and remark Y become "【X】Y", and the time is rendered with the
        // pattern yyyy-MM-dd HH:mm:ss.
        helper.setText(R.id.codeDesc,item.getCodeDesc())
                .setText(R.id.remark,"【" + item.getAcceptAddress() + "】"+item.getRemark())
                .setText(R.id.acceptTime, FormatUtils.formatDate(item.getAcceptTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
