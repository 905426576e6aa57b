/*
 * Shows a paged list of halls and returns the tapped one to the caller. initContentView creates
 * registerRequest, sets up the list and refresh layout, and requests page 1 with 30 rows. Later
 * pages reuse the same requestBean with a new page number. Each successful reply appends its rows
 * and records the total count, which onLoadMore compares with the rows already held to decide
 * whether another page exists. Tapping a row finishes with result code 9.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.PostOfficeBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.adapter.PostOfficeAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择大厅界面
 */

public class PostalActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RegisterRequest registerRequest;
    private LoadingDialog loadingDialog;
    private List<PostOfficeBean.ContentBean.YydtwdBean> postOfficeList;
    private PostOfficeAdapter adapter;

    /**
     * It starts at 1, returns to 1 on refresh, and increases by one before each next-page request.
     * A next page that fails or is refused takes it back, so that page is asked for again.
     */
    private int pageNumber = 1;
    /**
     * Taken from the latest successful reply. It is 0 before any reply, so a load more at that
     * point reports no more data.
     */
    private int totalCount;

    /**
     * Built by requestPostOffices. onLoadMore changes only the page number inside contentBean and
     * sends the same object again, so requestPostOffices must have run first.
     */
    private RequestBean requestBean;
    private RequestBean.ContentBean contentBean;

    private void initViews() {
        postOfficeList = new ArrayList<>();
        adapter = new PostOfficeAdapter(postOfficeList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, empties the list and sends a fresh request, so the
                // new first page replaces the old rows instead of adding to them.
                // finishRefresh(false) ends the indicator at once, before the reply arrives.
                pageNumber = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                requestPostOffices();
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalCount 75 and 60 rows loaded, page 3 is requested; with 75
                // rows loaded, the footer shows that there is no more data.
                if (totalCount > adapter.getData().size()) {
                    pageNumber++;
                    contentBean.setPageNumber(pageNumber);
                    registerRequest.getRequest(87001, requestBean);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PostalActivity.this, SettingActivity.class);
                // Result code 9 carries the tapped row's getWdMc under wdName and its getWdDm
                // under wdCode. setResult does not start SettingActivity.
                intent.putExtra("wdName", PostalActivity.this.adapter.getData().get(position).getWdMc());
                intent.putExtra("wdCode", PostalActivity.this.adapter.getData().get(position).getWdDm());
                setResult(9, intent);
                finish();
            }
        });

    }

    private void requestPostOffices() {
        requestBean = new RequestBean();
        requestBean.setYwlx("sqypt.dkfpsq.getYYDT");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        contentBean = new RequestBean.ContentBean();
        contentBean.setPageNumber(pageNumber);
        contentBean.setPageSize(30);
        requestBean.setContent(contentBean);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        registerRequest.getRequest(87001, requestBean);
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Every reply dismisses the dialog and ends both indicators, whichever action sent the
        // request. A refused page moves pageNumber back by one but never below 1, so the next load
        // more asks for the same page.
        super.onResponse(requestCode, response);
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (requestCode) {
            case 87001:
                PostOfficeBean postOfficeBean = new PostOfficeBean().toBean(response);
                if (postOfficeBean.getReturnCode().equals("00")) {
                    totalCount = postOfficeBean.getContent().getTotalCount();
                    // addData appends, so the list grows across pages until a refresh clears it.
                    adapter.addData(postOfficeBean.getContent().getYydtwd());
                } else {
                    ToastUtils.showShort(postOfficeBean.getReturnMessage());
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, Throwable t) {
        super.onError(requestCode, t);
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed request also undoes the page step, and the rows already shown stay.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }


    @Override
    protected void initContentView(View contentView) {
        // registerRequest must exist before requestPostOffices runs. initViews must run first,
        // because replies use the adapter and refreshLayout.
        registerRequest = new RegisterRequest(this);
        initViews();
        requestPostOffices();
    }

    @Override
    protected String getTitleText() {
        return "选择大厅";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_postal;
    }
}
