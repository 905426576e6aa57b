/*
 * Lists the goods lines of one application in a RecyclerView. initContentView reads the "uuid" and
 * "wayOpen" extras, sets up an adapter over an empty list and calls requestGoods. requestGoods
 * picks the business type from the open way, shows a loading dialog and sends request code 87001.
 * onResponse dismisses the dialog, then passes hwmxList to the adapter on return code "00" or
 * toasts the server message. onError calls the base handler and then dismisses the dialog.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.GoodsListBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.GoodsDetailAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private String uuid;
    private List<GoodsListBean.ContentBean.HwmxListBean> goodsList;
    private GoodsDetailAdapter adapter;
    private String openWay;
    private LoadingDialog loadingDialog;
    private RegisterRequest request;

    /**
     * openWay must be non-null because equals is called on it. For a value other than "网上寄递" or
     * "大厅代开", no setYwlx call is made and the request is still sent.
     */
    private void requestGoods (String uuid){
        RequestBean bean = new RequestBean();
        bean.setSssf(PreferenceUtils.getString("province_code",""));
        bean.setUserId(PreferenceUtils.getString("user_id",""));
        if (openWay.equals("网上寄递")) {
            bean.setYwlx("sqypt.dkfpsq.cxHwmx");
        }else if (openWay.equals("大厅代开")) {
            bean.setYwlx("sqypt.dkfpsq.dtdk.cxHwmx");

        }
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setDksquuidxh(uuid);
        bean.setContent(contentBean);
        // A fresh LoadingDialog is made per call, and the field keeps only the latest one, which
        // onResponse and onError dismiss.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87001,bean);
    }

    private void initRecyclerView(){
        // The list is created empty and given to the adapter before any request, so the response
        // has an adapter to add rows to.
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsDetailAdapter(goodsList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResponse(int requestCode, String json) {
        super.onResponse(requestCode, json);
        // The dialog is closed for every request code, before the response is parsed.
        loadingDialog.dismiss();
        Logger.logError("======",json);
        switch (requestCode){
            case 87001:
                GoodsListBean bean = new GoodsListBean().toBean(json);
                if (bean.getReturnCode().equals("00")){
                    adapter.addData(bean.getContent().getHwmxList());
                }else {
                    ToastUtils.showShort(bean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        super.onError(requestCode, t);
        loadingDialog.dismiss();
    }

    @Override
    protected void initContentView(View view) {
        request = new RegisterRequest(this);
        // Both extras use the keys InvoiceDetailActivity writes when one of its goods rows is
        // tapped, "uuid" and "wayOpen".
        uuid = getIntent().getStringExtra("uuid");
        openWay = getIntent().getStringExtra("wayOpen");
        initRecyclerView();
        requestGoods(uuid);
    }

    @Override
    protected String getTitleText() {
        return "货物明细";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_list;
    }
}
