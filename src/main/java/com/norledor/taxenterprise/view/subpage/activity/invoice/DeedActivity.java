/*
 * Shows the user's property certificates, fetched from the server, in a pull-to-refresh list.
 * initContentView creates the request helper, builds the list, shows a loading dialog and sends
 * the first request. onResponse or onError then closes the dialog and the refresh spinner, and a
 * successful response appends the entries. Tapping an entry asks for confirmation and then opens
 * AdditionalInfoActivity with that entry, while the right title button opens the screen for adding
 * a new certificate. Both paths store a marker under the preference key "0": "0" for an existing
 * certificate and "1" for a new one.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.PrivateRentalAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产证列表页
 */
public class DeedActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RegisterRequest registerRequest;
    private LoadingDialog loadingDialog;
    /**
     * The same list is handed to the adapter. Entries added through adapter.addData therefore also
     * land here, and deeds.get(position) matches the tapped row.
     */
    private List<PrivateRentalBean.ContentBean.DkjListBean> deeds;
    private PrivateRentalAdapter adapter;

    /**
     * Plain launcher; no extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DeedActivity.class);
        context.startActivity(starter);
    }

    private void initRecyclerView() {
        deeds = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrivateRentalAdapter(deeds);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog(DeedActivity.this);
                confirmDialog.setTitleText("");
                confirmDialog.setMessage("如果选择房产证则允许网上寄送，如果录入新房产证，则只允许大厅代开,是否确定选择房产证？");
                confirmDialog.setCancelText("取消");
                confirmDialog.setConfirmText("确定");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, Object result) {
                        Intent intent = new Intent(DeedActivity.this, AdditionalInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // The entry is passed as a Serializable inside a bundle stored under
                        // "deedBundle", not directly as an extra.
                        bundle.putSerializable("deed", deeds.get(position));
                        intent.putExtra("deedBundle", bundle);
                        startActivity(intent);
                        // Marks the existing-certificate path; the add button stores "1" under the
                        // same key.
                        PreferenceUtils.putString("0", "0");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog, Object result) {
                        dialog.dismiss();
                    }
                });
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list (and the rows shown) and refetches. The response then
                // appends the fresh entries.
                deeds.clear();
                adapter.notifyDataSetChanged();
                requestDeedList();
            }
        });

    }

    private void requestDeedList() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        // Only the service name, user id and province code are filled in, and the content object
        // is sent empty. The user id and province code come from preferences and fall back to
        // empty strings.
        requestBean.setYwlx("sqypt.getYkjFcz");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        // Tag 87001 links this request to its branch in onResponse.
        registerRequest.getRequest(87001, requestBean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(int tag, String response) {
        super.onResponse(tag, response);
        // The dialog is dismissed and the refresh ended before parsing, for every tag, so the
        // spinner stops whatever the response holds.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        Logger.logError("data==========", response);
        switch (tag) {
            case 87001:
                PrivateRentalBean bean = new PrivateRentalBean().toBean(response);
                // Return code "00" means success. Entries are appended, so a refresh relies on the
                // list having been cleared first.
                if (bean.getReturnCode().equals("00")) {
                    adapter.addData(bean.getContent().getDkjList());
                } else {
                    ToastUtils.showShort(bean.getReturnMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int tag, Throwable throwable) {
        // On failure the list keeps whatever it had, which is an empty list after a refresh.
        super.onError(tag, throwable);
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initRightText(TextView tvRight) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
    }

    @Override
    protected void initContentView(View contentView) {
        // The request helper and the adapter must exist before requestDeedList is called, because
        // its response is handled in onResponse, which uses both.
        registerRequest = new RegisterRequest(DeedActivity.this);
        initRecyclerView();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        requestDeedList();

    }

    @Override
    protected String getTitleText() {
        return "请选择房产证";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_deed;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // 创建房产证
        AddPropertyInfoActivity.start(this);
        // Preference marker for the new-certificate path.
        PreferenceUtils.putString("0", "1");
    }

}
