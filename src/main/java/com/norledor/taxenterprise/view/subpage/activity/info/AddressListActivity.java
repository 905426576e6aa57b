/*
 * Shows the user's mailing addresses in a pull-to-refresh list, loaded by one request under code
 * 87001 that onStart builds from the stored user id and province code. The same request object is
 * reused for the first load, for pull-to-refresh and for taps on the empty view, and onResponse
 * appends the returned rows to the adapter and stops both spinners. When the activity was opened
 * with the int extra "isCallBack" equal to 1, tapping a row returns that address as JSON with
 * result code 5. Tapping a row's child view opens the editor for that address, and the right title
 * text opens a blank add screen.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.bean.AdsListBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.AdsAddressAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.OpenInvoiceActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated in onStart and attached to the adapter only when a successful response carries no
     * rows; clicking it repeats the load.
     */
    View emptyView;
    private RegisterRequest registerRequest;
    private AdsAddressAdapter adapter;
    private List<AdsListBean.ContentBean.DzListBean> addressList;
    /**
     * Read from the int extra "isCallBack" with default 0; only the value 1 makes row taps return
     * a result.
     */
    private int callBackType;
    /**
     * Replaced by a new dialog on each onStart and each empty-view retry; onResponse and onError
     * dismiss whichever instance is current.
     */
    private LoadingDialog loadingDialog;

    /**
     * Starts the list without the "isCallBack" extra, so row taps do not return a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initRightText(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText("添加新地址");
    }

    @Override
    protected void initContentView(View view) {
        registerRequest = new RegisterRequest(this);
        // Only pull-to-refresh is used; the load-more callback set in onStart is empty.
        refreshLayout.setEnableLoadMore(false);
        callBackType = getIntent().getIntExtra("isCallBack", 0);
    }

    @Override
    protected String getTitleText() {
        return "邮寄地址";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    /**
     * Creates a fresh backing list and adapter and wires both click paths; it runs from onStart,
     * so each return to the screen rebuilds them before the next load fills them.
     */
    private void setupList() {
        addressList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdsAddressAdapter(addressList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // Taps outside callback mode do nothing. In callback mode the chosen row is
                // serialised with Gson, sent back under "adsBean" with result code 5, and the
                // screen closes.
                if (callBackType == 1) {
                    Intent intent = new Intent(AddressListActivity.this, OpenInvoiceActivity.class);
                    Gson gson = new Gson();
                    String json = gson.toJson(addressList.get(i));
                    intent.putExtra("adsBean", json);
                    setResult(5, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // Any child click opens the editor keyed by the row's uuidxh, whatever
                // callBackType holds.
                Intent intent = new Intent(AddressListActivity.this, AddAdsActivity.class);
                intent.putExtra("uuidxh", addressList.get(i).getUuidxh());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResponse(int requestCode, String result) {
        super.onResponse(requestCode, result);
        // The dialog and the refresh spinner are stopped before parsing, so they end whatever the
        // return code is.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        Logger.logError("============", result);
        switch (requestCode) {
            case 87001:
                AdsListBean adsListBean = new AdsListBean().toBean(result);
                // Only return code "00" counts as success; otherwise the server message is toasted
                // and the list keeps its rows. Rows are appended, which is why refresh clears
                // addressList before asking again.
                if (adsListBean.getReturnCode().equals("00")) {
                    adapter.addData(adsListBean.getContent().getDzList());
                    // An empty dzList switches the adapter to the empty view, whose click reloads.
                    if (adsListBean.getContent().getDzList().size() <= 0) {
                        adapter.setEmptyView(emptyView);
                    }
                } else {
                    ToastUtils.showShort(adsListBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        super.onError(requestCode, error);
        // A failure only stops the spinners; the list keeps what it showed before.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request carries an empty content bean; user id and province code come from
        // preferences, defaulting to empty strings.
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.dkfpsq.getYjDz");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        requestBean.setContent(contentBean);
        // setupList must run before the request is sent so the response has an adapter to fill.
        setupList();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87001, requestBean);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list the adapter was built with before reloading, since onResponse
                // appends.
                addressList.clear();
                registerRequest.getRequest(87001, requestBean);
            }
        });
        // Inflated against the RecyclerView's parent without attaching it, so the adapter can host
        // it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made because onResponse dismissed the previous one.
                loadingDialog = new LoadingDialog(AddressListActivity.this);
                loadingDialog.show();
                registerRequest.getRequest(87001, requestBean);
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                AddAdsActivity.start(this);
                break;
        }
    }
}
