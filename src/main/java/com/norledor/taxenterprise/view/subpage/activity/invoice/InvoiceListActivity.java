/*
 * Shows the signed-in user's invoice applications in pages of 10 rows, filtered by mode (the
 * wayOpen label), status code and date range, and lets the user open, delete or track a row.
 * loadInvoices builds a RequestBean and sends it through RegisterRequest as type 87001, and
 * deleteInvoice sends type 87002. Both replies come back in onResponse or onError, which dismiss
 * the loading dialog, end the refresh animations, and then update the adapter or roll back
 * pageNumber. The pickers only change labels and statusCode. A new query runs only on btn_choose,
 * a pull-to-refresh or a tap on the empty view. listedWayOpen, captured at each page-1 request,
 * decides the service codes and id fields that taps, deletes and later pages use.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.TimeUtils;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.InvoiceListBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.InvoiceListAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发票中心
 */
public class InvoiceListActivity extends BaseTitleActivity {

    @BindView(R.id.tv_wayOpen)
    TextView tvWayOpen;
    @BindView(R.id.relative_wayOpen)
    RelativeLayout relativeWayOpen;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.payStatus)
    RelativeLayout payStatus;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.img_start_date)
    RelativeLayout imgStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.img_end_date)
    RelativeLayout imgEndDate;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(R.id.relative_status)
    RelativeLayout relativeStatus;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_new)
    Button btnNew;

    /**
     * A new dialog is created for each request, and onResponse or onError dismisses whichever one
     * was created last.
     */
    private LoadingDialog loadingDialog;
    private String startDate;
    private String endDate;
    private InvoiceListAdapter adapter;

    /**
     * The starting list handed to the adapter; the rest of the code reads the rows through
     * adapter.getData().
     */
    private List<InvoiceListBean.ContentBean.DkfpsqdListBean> invoiceList;
    private List<String> statusOptions = new ArrayList<>();
    private List<String> wayOpenOptions = new ArrayList<>();
    /**
     * Inflated by initViews and attached by onResponse only when the server reports zero rows.
     */
    View emptyView;
    /**
     * The 1-based page last requested, reset to 1 on pull-to-refresh and on a query. A later page
     * that fails or is refused takes it back. Pages hold 10 rows, so page 3 asks for rows 21–30.
     */
    private int pageNumber = 1;
    /**
     * The mode label of the last first-page request: the mode of the listed rows, which their taps,
     * deletes and later pages follow until the next query.
     */
    private String listedWayOpen;
    /**
     * The server's total from the last successful list reply; onLoadMore compares it with the
     * number of rows loaded.
     */
    private int totalCount;
    /**
     * Stays "0" for "全部" (all); it is sent only with 网上寄递 queries.
     */
    private String statusCode = "0";

    /**
     * 1是开票申请，其他是契税申请单
     */
    private String invoiceType;
    /**
     * Set when a delete is confirmed, and read by the 87002 reply to remove that row.
     */
    private int clickedPosition;
    /**
     * Sends every request of this screen, and its replies are delivered to onResponse and onError
     * by request type.
     */
    private RegisterRequest registerRequest;
    /**
     * Rebuilt for each request; it is only a field so that the builders can share it.
     */
    private RequestBean request;
    private RequestBean.ContentBean requestContent;

    /**
     * Produces the yyyy-MM-dd text that goes onto the date labels, into the TimeUtils checks and
     * into the request fields.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * invoiceType travels as an extra and is read back in initContentView; it decides which form
     * the apply buttons open.
     */
    public static void start(Context context, String invoiceType) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        intent.putExtra("invoiceType", invoiceType);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(int requestType, String result) {
        // The dialog and the refresh animations are ended before the reply is parsed, so they stop
        // whatever the outcome.
        super.onResponse(requestType, result);
        loadingDialog.dismiss();
        Logger.logError("======", result);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (requestType) {
            case 87001:
                InvoiceListBean invoiceListBean = new InvoiceListBean().toBean(result);
                // "00" is the only return code treated as success; for any other code the server's
                // message is shown.
                if (invoiceListBean.getReturnCode().equals("00")) {
                    totalCount = invoiceListBean.getContent().getTotalCount();
                    // Page 1 replaces the adapter's list (setNewData); later pages append to it
                    // (addData).
                    if (pageNumber == 1) {
                        adapter.setNewData(invoiceListBean.getContent().getDkfpsqdList());
                    } else {
                        adapter.addData(invoiceListBean.getContent().getDkfpsqdList());
                    }
                    if (totalCount == 0) {
                        adapter.setEmptyView(emptyView);
                    }
                } else {
                    ToastUtils.showShort(invoiceListBean.getReturnMessage());
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                }
                break;
            case 87002:
                BooleanBean booleanBean = new BooleanBean().toBean(result);
                if (booleanBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                    // remove is given the row saved when the delete was confirmed.
                    adapter.remove(clickedPosition);
                } else {
                    ToastUtils.showShort(booleanBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, Throwable throwable) {
        // Only a failed list request rolls back a later page; a failed delete leaves the list
        // unchanged.
        super.onError(requestType, throwable);
        loadingDialog.dismiss();
        Logger.logError("======", throwable.getMessage());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (requestType == 87001 && pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    protected void initRightText(TextView textView) {
        // Shows the right-hand title action, which takes the same path in onViewClicked as
        // btn_new.
        textView.setVisibility(View.VISIBLE);
        textView.setText("申请开票");
    }

    /**
     * The delete service code follows the mode of the listed rows. The caller picks the id field by
     * the same mode, so code and id stay paired.
     */
    private void deleteInvoice(String uuidxh) {

        //删除申请单
        request = new RequestBean();

        if (listedWayOpen.equals("大厅代开")){
            request.setYwlx("sqypt.dkfpsq.dtdk.delete");

        }else {
            request.setYwlx("sqypt.dkfpsq.delete");

        }

        // User id and province code come from preferences and default to an empty string when they
        // are missing.
        request.setUserId(PreferenceUtils.getString("user_id", ""));
        request.setSssf(PreferenceUtils.getString("province_code", ""));

        requestContent = new RequestBean.ContentBean();
        requestContent.setDksquuidxh(uuidxh);
        request.setContent(requestContent);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        registerRequest.getRequest(87002, request);
    }

    @Override
    protected void initContentView(View contentView) {

        registerRequest = new RegisterRequest(this);
        // Read once here; onViewClicked uses it to choose between OpenInvoiceActivity and
        // DeedActivity.
        invoiceType = getIntent().getStringExtra("invoiceType");
        // AbnormalActivity opens the list without a type: "申请开票" then leads to the VAT form.
        if (invoiceType == null) {
            invoiceType = "1";
        }
        statusOptions.add("全部");
        statusOptions.add("已申请未扣款");
        statusOptions.add("已申请已扣款");
        statusOptions.add("已发件");
        statusOptions.add("已退回");

        wayOpenOptions.add("网上寄递");
        wayOpenOptions.add("大厅代开");

        // These defaults are written straight onto the labels, so they skip the picker checks;
        // queries read the labels, not these fields.
        startDate = "2018-01-01";
        endDate = "2050-01-01";
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        // The reply to this request uses adapter and emptyView, and initViews creates both right
        // after this call.
        loadInvoices(pageNumber);
        initViews();
    }

    /**
     * The parameter hides the pageNumber field. Callers pass the field, except the empty view,
     * which passes 1. The parameter decides whether listedWayOpen is captured, while onResponse
     * checks the field to choose between replacing and appending.
     */
    private void loadInvoices(int pageNumber) {

        request = new RequestBean();
        requestContent = new RequestBean.ContentBean();

        // Only a first-page request re-reads the mode label, so later pages keep the mode of the
        // rows already listed even if the label has changed since.
        if (pageNumber == 1) {
            listedWayOpen = tvWayOpen.getText().toString();
        }
        if (listedWayOpen.equals("大厅代开")){
            request.setYwlx("sqypt.dkfpsq.dtdk.cx");
        }
        // Only 网上寄递 sends the status filter, which fits the status row being hidden for 大厅代开.
        if (listedWayOpen.equals("网上寄递")){
            request.setYwlx("sqypt.dkfpsq.cx");
            requestContent.setSqdzt(statusCode);

        }
        request.setUserId(PreferenceUtils.getString("user_id", ""));
        request.setSssf(PreferenceUtils.getString("province_code", ""));
        // An empty date shows a toast and sends nothing, so no dialog appears and the adapter
        // keeps whatever it currently holds.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())){
            ToastUtils.showShort("开始日期不得为空");
        }else {
            requestContent.setSqrqq(tvStartDate.getText().toString());
            if (TextUtils.isEmpty(tvEndDate.getText().toString())){
                ToastUtils.showShort("结束日期不得为空");
            }else {
                requestContent.setSqrqz(tvEndDate.getText().toString());
                // A page size of 10 fixes the row offsets that pageNumber stands for, and
                // onLoadMore relies on it.
                requestContent.setPageSize(10);
                requestContent.setPageNumber(pageNumber);
                request.setContent(requestContent);

                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                registerRequest.getRequest(87001, request);
            }
        }
    }

    private void initViews() {

        invoiceList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every later read goes through adapter.getData(), which is what setNewData, addData and
        // remove change.
        adapter = new InvoiceListAdapter(invoiceList);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(InvoiceListActivity.this, InvoiceDetailActivity.class);
                // The detail screen receives the listed mode. 大厅代开 rows pass dksquuidxh as
                // orderID; other rows pass uuidxh along with their status code sqdztDm.
                intent.putExtra("wayOpen", listedWayOpen);

                if (listedWayOpen.equals("大厅代开")){
                    intent.putExtra("orderID", adapter.getData().get(position).getDksquuidxh());
                } else {
                    intent.putExtra("orderID",adapter.getData().get(position).getUuidxh());
                    intent.putExtra("sqdztDm",adapter.getData().get(position).getSqdztDm());

                }
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                // A row whose sqdztDm is "6" opens ExpressInfoActivity with its kddh; every other
                // row offers a delete behind a confirmation dialog.
                if (adapter.getData().get(position).getSqdztDm().equals("6")) {
                    //查看物流信息
                    ExpressInfoActivity.start(InvoiceListActivity.this, adapter.getData().get(position).getKddh());
                } else {
                    //弹框删除订单
                    ConfirmDialog dialog = new ConfirmDialog(InvoiceListActivity.this);
                    dialog.setTitle("");
                    dialog.setContent("确认删除订单？");

                    dialog.setOnConfirmListener(new ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, Object o) {
                            // The position is saved only when the user confirms, not when the
                            // dialog opens, so a cancelled dialog leaves clickedPosition as it
                            // was.
                            clickedPosition = position;
                            // The id field follows listedWayOpen, the same mode that deleteInvoice
                            // uses to pick the service code.
                            if (listedWayOpen.equals("大厅代开")) {
                                String uuidxh = adapter.getData().get(position).getDksquuidxh();
                                deleteInvoice(uuidxh);
                            } else {
                                String uuidxh = adapter.getData().get(position).getUuidxh();
                                deleteInvoice(uuidxh);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog, Object o) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, clearing adapter.getData() before the new first page
                // arrives.
                pageNumber = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadInvoices(pageNumber);
                // Ends the pull gesture at once with success set to false; the reply later calls
                // finishRefresh again.
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is fetched only while the server total exceeds the size of
                // adapter.getData(). With totalCount 25 and 20 rows, page 3 is requested; with 25 rows,
                // nothing is.
                if (totalCount > adapter.getData().size()) {
                    pageNumber++;
                    loadInvoices(pageNumber);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Inflated against the RecyclerView's parent so that it gets that parent's layout params,
        // but it is not attached; attaching happens only through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view re-runs the first page with whatever filters are
                // currently on the labels.
                loadInvoices(1);
            }
        });

    }

    @Override
    protected String getTitleText() {
        return "发票中心";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_list;
    }


    //控件点击事件
    @OnClick({R.id.relative_wayOpen, R.id.img_start_date, R.id.img_end_date, R.id.relative_status,
            R.id.btn_choose, R.id.btn_new, R.id.tv_right})
    public void onViewClicked(View view) {
        // The apply buttons and the query button act right away; the other cases only open pickers
        // whose choices wait for the next query.
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.btn_new:
                // "1" opens the invoice application form, and any other type opens DeedActivity.
                if (invoiceType.equals("1")) {
                    OpenInvoiceActivity.start(this, invoiceType);
                } else {
                    DeedActivity.start(this);
                }
                break;
            case R.id.img_start_date:
                //开始时间
                TimePickerView startDatePicker = new TimePickerView.Builder(InvoiceListActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        String pickedDate = formatDate(date);
                        // Only an accepted pick becomes startDate, the value the end-date check
                        // compares against.
                        if (TimeUtils.isAfterToday(pickedDate)) {
                            ToastUtils.showShort("开始日期不得晚于当前时间");
                        } else {
                            startDate = pickedDate;
                            tvStartDate.setText(startDate);
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.colorPrimary)).setSubmitColor(getResources().getColor(R.color.colorPrimary)).build();
                // Each picker opens on today's date, not on the date already on the label.
                startDatePicker.setDate(Calendar.getInstance());
                startDatePicker.show();
                break;
            case R.id.img_end_date:
                //结束时间
                TimePickerView endDatePicker = new TimePickerView.Builder(InvoiceListActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // endDate is overwritten even when the check refuses the pick, but queries
                        // read the label, which keeps its earlier value.
                        endDate = formatDate(date);
                        // The end date is checked against startDate, the start label's date.
                        if (TimeUtils.isAfter(startDate, endDate)) {
                            ToastUtils.showShort("结束日期不得早于开始时间");
                        } else {
                            tvEndDate.setText(endDate);
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.colorPrimary)).setSubmitColor(getResources().getColor(R.color.colorPrimary)).build();
                endDatePicker.setDate(Calendar.getInstance());
                endDatePicker.show();
                break;

            case R.id.btn_choose:
                // Starts the query from page 1 with the list cleared, just as pull-to-refresh
                // does.
                pageNumber = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadInvoices(pageNumber);

                // Re-enables load-more, which onLoadMore turns off through
                // finishLoadMoreWithNoMoreData once every row is loaded.
                refreshLayout.setNoMoreData(false);
                break;

            case R.id.relative_wayOpen:
                OptionsPickerView wayOpenPView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the index of the chosen item in the single column set by
                        // setPicker.
                        String pickedWayOpen = wayOpenOptions.get(options1);
                        tvWayOpen.setText(pickedWayOpen);
                        // Changing the mode only shows or hides the status row; the listed rows
                        // keep their own mode until the next query.
                        if (pickedWayOpen.equals("大厅代开")){
                            payStatus.setVisibility(View.GONE);
                        }else if (pickedWayOpen.equals("网上寄递")){
                            payStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }).setTitleText("代开方式").setCancelColor(getResources().getColor(R.color.colorPrimary)).setSubmitColor(getResources().getColor(R.color.colorPrimary)).build();
                wayOpenPView.setPicker(wayOpenOptions);
                wayOpenPView.show();
                break;

            case R.id.relative_status:
                OptionsPickerView statusOptionsPView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String pickedStatus = statusOptions.get(options1);
                        tvStatus.setText(pickedStatus);
                        // Maps the chosen label to the code sent as sqdzt: for example "已发件" gives
                        // "3", and "全部" falls to the default "0".
                        switch (pickedStatus) {
                            case "已申请未扣款":
                                statusCode = "1";
                                break;
                            case "已申请已扣款":
                                statusCode = "2";
                                break;
                            case "已发件":
                                statusCode = "3";
                                break;
                            case "已退回":
                                statusCode = "4";
                                break;
                            default:
                                statusCode = "0";
                                break;

                        }
                    }
                }).setTitleText("申请状态").setCancelColor(getResources().getColor(R.color.colorPrimary)).setSubmitColor(getResources().getColor(R.color.colorPrimary)).build();
                statusOptionsPView.setPicker(statusOptions);
                statusOptionsPView.show();
                break;
        }
    }

}
