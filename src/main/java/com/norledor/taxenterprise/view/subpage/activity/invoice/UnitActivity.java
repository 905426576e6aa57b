/*
 * Shows a tappable list of units fetched from the server and returns the chosen one to the caller.
 * Setting up the content view wires the list to an empty backing list, shows a loading dialog and
 * sends request 87001. The onResponse and onError callbacks dismiss the dialog. A return code of
 * "00" appends the returned entries. Tapping a row serializes that entry to JSON, returns it with
 * result code 6 under the "unitObj" extra and closes the screen.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.bean.UnitBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.adapter.UnitAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UnitActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RegisterRequest registerRequest;
    private LoadingDialog loadingDialog;
    /**
     * 计量单位列表
     */
    private UnitAdapter adapter;

    /**
     * The click handler indexes this list by the tapped position, so it must hold the same
     * entries, in the same order, as the rows the adapter shows.
     */
    private List<UnitBean.ContentBean.JldwListBean> units;


    /**
     * This must run before the request is sent, so the adapter exists when onResponse calls
     * addData.
     */
    private void initRecyclerView() {
        units = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnitAdapter(units);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Gson gson = new Gson();
                String unitObj = gson.toJson(units.get(position));
                Intent intent = new Intent(UnitActivity.this, CargoInfoActivity.class);
                intent.putExtra("unitObj", unitObj);
                // The caller recognizes this result by code 6 and reads the JSON from "unitObj".
                // setResult does not start CargoInfoActivity; the class only labels the intent.
                setResult(6, intent);
                finish();
            }
        });
    }

    @Override
    public void onResponse(int what, String result) {
        super.onResponse(what, result);
        loadingDialog.dismiss();
        switch (what) {
            //计量单位列表
            case 87001:
                UnitBean unitBean = new UnitBean().toBean(result);
                // Any other return code shows the server's message and leaves the list unchanged.
                if (unitBean.getReturnCode().equals("00")) {
                    adapter.addData(unitBean.getContent().getJldwList());
                } else {
                    ToastUtils.showShort(unitBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int what, Throwable exception) {
        super.onError(what, exception);
        loadingDialog.dismiss();
    }

    @Override
    protected void initContentView(View view) {
        registerRequest = new RegisterRequest(this);
        initRecyclerView();

        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.dkfpsq.getJldw");
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        requestBean.setSssf(PreferenceUtils.getString("province_code", ""));
        // The dialog is created before the request is sent, so both callbacks that dismiss it find
        // it already set.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // 87001 must match the case in onResponse.
        registerRequest.getRequest(87001, requestBean);
    }

    @Override
    protected String getTitleText() {
        return "选择计量单位";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_unit;
    }
}
