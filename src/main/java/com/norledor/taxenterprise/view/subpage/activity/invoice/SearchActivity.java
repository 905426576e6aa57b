/*
 * Lets the user search either buyers or goods by keyword, shows the paged results in a list, and
 * returns the tapped entry to the caller as JSON. The "purchaserOrGoods" extra picks the mode once
 * in initData, which builds the matching adapter and one shared request object. The search key and
 * the load-more listener then set that object's keyword and page and send it under task code 87001
 * or 87002. onResponse appends each page, onError rolls the page counter back, and totalCount from
 * the last reply decides whether another page is asked for.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.BuyerBean;
import com.norledor.taxenterprise.bean.GoodsBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.GoodsAdapter;
import com.norledor.taxenterprise.view.adapter.BuyerAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

  @BindView(R.id.relative_cancel)
  RelativeLayout relativeCancel;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.search_title)
  RelativeLayout searchTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private String TAG = "SearchActivity";
  /**
   * 1 selects buyer search and 2 selects goods search; the value is read from the intent and
   * defaults to 1 when the extra is absent.
   */
  private int purchaserOrGoods;
  private BuyerAdapter buyerAdapter;
  private GoodsAdapter goodsAdapter;
  private RegisterRequest registerRequest;
  private LoadingDialog loadingDialog;
  /**
   * Total number of matches the server reported in its latest successful reply; it is compared
   * against the list size to decide on load-more.
   */
  private int totalCount;
  /**
   * Page last requested; it is reset to 1 on each new search and raised by one on each load-more.
   */
  private int pageNumber = 1;
  /**
   * Only the list for the active mode is created; it is handed to its adapter and also read here
   * for its size and for the clicked item.
   */
  private List<BuyerBean.ContentBean.GhfxxListBean> buyerList;
  private List<GoodsBean.ContentBean.SpListBean> goodsList;

  @Override
  public int getLayoutId() {
    return R.layout.activity_search;
  }

  /**
   * Both modes share this callback: the dialog and the load-more spinner are closed first whatever
   * the outcome, then the task code selects how the body is parsed.
   */
  @Override
  public void onResponse(int taskCode, String result) {
    super.onResponse(taskCode, result);
    loadingDialog.dismiss();
    refreshLayout.finishLoadMore();
    Logger.logError(TAG, result);
    switch (taskCode) {
      case 87001:  // 购货方
        BuyerBean buyerBean = new BuyerBean().toBean(result);
        // A return code of "00" marks success; any other code shows the server's message and
        // leaves the list and totalCount unchanged.
        if (buyerBean.getReturnCode().equals("00")) {
          totalCount = buyerBean.getContent().getTotalCount();
          // New rows are appended, not replaced, so pages accumulate; a new search empties the
          // list before its first page is requested.
          buyerAdapter.addData(buyerBean.getContent().getGhfxxList());
        } else {
          ToastUtils.showShort(buyerBean.getReturnMessage());
        }
        break;
      case 87002:   // 货物信息
        GoodsBean goodsBean = new GoodsBean().toBean(result);
        if (goodsBean.getReturnCode().equals("00")) {
          totalCount = goodsBean.getContent().getTotalCount();
          goodsAdapter.addData(goodsBean.getContent().getSpList());
        } else {
          ToastUtils.showShort(goodsBean.getReturnMessage());
        }
        break;
    }
  }

  @Override
  public void onError(int taskCode, Throwable ex) {
    super.onError(taskCode, ex);
    loadingDialog.dismiss();
    refreshLayout.finishLoadMore();
    // A failed load-more leaves its page to be asked again; the first page stays 1.
    if (pageNumber > 1) {
      pageNumber--;
    }
    Logger.logError(TAG, ex.getMessage());
  }

  @Override
  protected void initData() {
    refreshLayout.setEnableRefresh(false);

    registerRequest = new RegisterRequest(this);
    purchaserOrGoods = getIntent().getIntExtra("purchaserOrGoods", 1);

    final RequestBean requestBean = new RequestBean();
    final RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
    // Ten rows per page. For example, with totalCount 23: after page 1 the list holds 10 and 23 >
    // 10 asks for page 2; after page 2 it holds 20 and asks for page 3; at 23 rows load-more ends
    // with no more data.
    contentBean.setPageSize(10);

    if (purchaserOrGoods == 1) {
      initBuyerView();
      requestBean.setYwlx("sqypt.dkfpsq.getGhfxx");
    } else if (purchaserOrGoods == 2) {
      initGoodsView();
      requestBean.setYwlx("sqypt.dkfpsq.getSpxx");
    }
    String userId = PreferenceUtils.getString("user_id", "");
    String provinceCode = PreferenceUtils.getString("province_code", "");
    requestBean.setUserId(userId);
    requestBean.setSssf(provinceCode);
    requestBean.setContent(contentBean);
    refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(false);
      }

      // Loads the next page while fewer items are shown than the server reported
      @Override
      public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (purchaserOrGoods == 1) {
          if (totalCount > buyerList.size()) {
            pageNumber++;
            // The page is raised before the request is sent; onError lowers it again if the
            // request fails.
            contentBean.setPageNumber(pageNumber);
            registerRequest.getRequest(87001, requestBean);
          } else {
            // Before any search totalCount is 0, so a load-more then ends here without a request.
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishRefresh(false);
          }
        } else if (purchaserOrGoods == 2) {
          if (totalCount > goodsList.size()) {
            pageNumber++;
            contentBean.setPageNumber(pageNumber);
            registerRequest.getRequest(87002, requestBean);
          } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishRefresh(false);
          }
        }
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query; other actions fall through as
        // unhandled.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
          return false;
        }
        // Earlier results are cleared before the keyword is checked, so an empty search still
        // empties the list.
        if (purchaserOrGoods == 1) {
          buyerList.clear();
          buyerAdapter.notifyDataSetChanged();
        } else if (purchaserOrGoods == 2) {
          goodsList.clear();
          goodsAdapter.notifyDataSetChanged();
        }
        pageNumber = 1;
        final String keyword = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
          loadingDialog = new LoadingDialog(SearchActivity.this);
          loadingDialog.show();
          contentBean.setPageNumber(pageNumber);
          if (purchaserOrGoods == 1) {
            // The keyword is written into the shared content object, so later load-more pages use
            // the same keyword.
            contentBean.setGhfxx(keyword);
            registerRequest.getRequest(87001, requestBean);
          } else if (purchaserOrGoods == 2) {
            contentBean.setSpxx(keyword);
            registerRequest.getRequest(87002, requestBean);
          }
        } else {
          ToastUtils.showShort("请输入至少2位搜索关键字");
        }
        // Returning false leaves the action unconsumed, so the editor also applies its default
        // handling.
        return false;
      }
    });
  }

  private void initGoodsView() {
    goodsList = new ArrayList<>();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    goodsAdapter = new GoodsAdapter(goodsList);
    recyclerView.setAdapter(goodsAdapter);
    goodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
        // The clicked row is serialized to JSON and handed back with result code 5 under
        // "goodsObj" before the screen closes.
        String goodsObj = new Gson().toJson(goodsList.get(position));
        Intent intent = new Intent(SearchActivity.this, CargoInfoActivity.class);
        intent.putExtra("goodsObj", goodsObj);
        setResult(5, intent);
        SearchActivity.this.finish();
      }
    });
  }

  private void initBuyerView() {
    buyerList = new ArrayList<>();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    buyerAdapter = new BuyerAdapter(buyerList);
    recyclerView.setAdapter(buyerAdapter);
    buyerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
        // Works like the goods case, but the buyer row goes back under "purObj" with result code
        // 3.
        String purObj = new Gson().toJson(buyerList.get(position));
        Intent intent = new Intent(SearchActivity.this, OpenInvoiceActivity.class);
        intent.putExtra("purObj", purObj);
        setResult(3, intent);
        SearchActivity.this.finish();
      }
    });
  }

  /**
   * The cancel area closes the screen without setting a result.
   */
  @OnClick(R.id.relative_cancel)
  public void onViewClicked() {
    finish();
  }
}
