package com.norledor.taxenterprise.view.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.ExpressInfoBean;
import com.norledor.taxenterprise.util.FormatUtils;

import java.util.List;

public class ExpressInfoAdapter extends a_2<ExpressInfoBean.ContentBean.TracesBean, b_2> {

    public ExpressInfoAdapter(List<ExpressInfoBean.ContentBean.TracesBean> data) {
        super(R.layout.item_express_info, data);
    }

    @Override
    protected void a(b_2 helper, ExpressInfoBean.ContentBean.TracesBean item) {
        helper.a(R.id.codeDesc,item.getCodeDesc())
                .a(R.id.remark,"【" + item.getAcceptAddress() + "】"+item.getRemark())
                .a(R.id.acceptTime, FormatUtils.formatDate(item.getAcceptTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
