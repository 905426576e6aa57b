/*
 * Lets the user drill down from province to city to district in one list and returns the chosen
 * names and codes to the caller with result code 7. Each level is fetched by its own request
 * method under the shared code 87001, with the operation name chosen by the "isAddAddress" int
 * extra: 100 selects one set, any other value the other. Row taps read level to decide whether to
 * store the choice and fetch the next list or, at the district level, finish with the result.
 * Provinces flagged as direct cities skip the city list and ask for districts by the province
 * code.
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.bean.AddressBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.RegionAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AdsChooseActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RegionAdapter regionAdapter;
    private List<AddressBean.ContentBean.DataBean> dataList;
    private LoadingDialog loadingDialog;
    private RegisterRequest request;
    /**
     * Codes and names chosen so far; each is set by a row tap and sent back in the result, and the
     * city pair stays empty when the province skipped the city level.
     */
    private String provinceCode = "", cityCode = "", areaCode = "";
    private String provinceName = "", cityName = "", areaName = "";
    private String isDirectCity = "false";//是否是直辖市
    /**
     * level is the list now shown (0 until the province list arrives, 1 to 3 after), nextLevel the
     * list the pending request will produce.
     */
    private int level, nextLevel, isAddAddress;

    @Override
    protected void initContentView(View view) {
        request = new RegisterRequest(this);
        // Defaults to 0; only 100 switches the three request methods to the other operation names.
        isAddAddress = getIntent().getIntExtra("isAddAddress", 0);
        setupList();
        requestProvinces();
    }

    @Override
    protected String getTitleText() {
        return "地址选择";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ads_choose;
    }

    //请求省列表
    private void requestProvinces() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        if (isAddAddress == 100) {
            requestBean.setYwlx("sqypt.getShen");
        } else {
            requestBean.setYwlx("sqypt.getShenZc");
        }
        // All three levels share code 87001 and the response handler cannot tell them apart, so
        // level alone says which list the rows belong to. It takes nextLevel only when that
        // level's list arrives, so a failed request leaves the shown list and its level together.
        nextLevel = 1;
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        request.getRequest(87001, requestBean);

    }

    //请求市列表
    private void requestCities() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();

        // Cities are asked for by the province code chosen at level 1.
        contentBean.setXzqh_shen(provinceCode);
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        if (isAddAddress == 100) {
            requestBean.setYwlx("sqypt.getShi");
        } else {
            requestBean.setYwlx("sqypt.getShiZc");
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        nextLevel = 2;
        request.getRequest(87001, requestBean);

    }

    //请求区县列表
    private void requestDistricts() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        // With no city level the district list is asked for by the province code instead of a city
        // code.
        if (isDirectCity.equals("false")) {
            contentBean.setXzqh_shi(cityCode);
        } else {
            contentBean.setXzqh_shi(provinceCode);
        }
        requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
        requestBean.setContent(contentBean);
        if (isAddAddress == 100) {
            requestBean.setYwlx("sqypt.getQx");
        } else {
            requestBean.setYwlx("sqypt.getQxZc");
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        nextLevel = 3;
        request.getRequest(87001, requestBean);

    }


    private void setupList() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionAdapter = new RegionAdapter(dataList);
        recyclerView.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // At level 0, before the province list loads, a tap matches no branch and does
                // nothing.
                if (level == 1) {
                    // The three regions named here are refused with a toast and no request is
                    // sent.
                    if (dataList.get(i).getXzqhMc().equals("澳门特别行政区") || dataList.get(i).getXzqhMc().equals("香港特别行政区") || dataList.get(i).getXzqhMc().equals("台湾省")) {
                        ToastUtils.showShort("该地区暂不支持邮寄");
                    } else {
                        provinceCode = dataList.get(i).getXzqhDm();
                        provinceName = dataList.get(i).getXzqhMc();
                        // The flag is compared with the string "false"; any other value, for
                        // example "true", goes straight to districts.
                        isDirectCity = dataList.get(i).getSfszxs();
                        if (isDirectCity.equals("false")) {
                            requestCities();
                        } else {
                            requestDistricts();
                        }
                    }
                } else if (level == 2) {
                    // A city tap records the city and asks for its districts.
                    cityCode = dataList.get(i).getXzqhDm();
                    cityName = dataList.get(i).getXzqhMc();
                    requestDistricts();
                } else if (level == 3) {
                    areaCode = dataList.get(i).getXzqhDm();
                    areaName = dataList.get(i).getXzqhMc();
                    // The explicit target class does not affect delivery; setResult sends the six
                    // extras with result code 7 to whoever started this screen, which
                    // BasisInfoActivity checks for.
                    Intent intent = new Intent(AdsChooseActivity.this, BasisInfoActivity.class);
                    intent.putExtra("provinceCode", provinceCode);
                    intent.putExtra("province", provinceName);
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("city", cityName);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("area", areaName);
                    setResult(7, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onResponse(int requestCode, String result) {
        super.onResponse(requestCode, result);
        Logger.logError("===============", result);
        // Guards the dismiss in case a response arrives with no dialog created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        switch (requestCode) {
            case 87001:
                AddressBean addressBean = new AddressBean().toBean(result);
                if (addressBean.getReturnCode().equals("00")) {
                    // The adapter shows dataList itself; it is cleared before new rows are added,
                    // so only the current level's regions are shown.
                    regionAdapter.getData().clear();
                    dataList.clear();
                    dataList.addAll(addressBean.getContent().getData());
                    regionAdapter.setNewData(dataList);
                    level = nextLevel;
                } else {
                    ToastUtils.showShort(addressBean.getReturnMessage());
                }
                break;

        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        // Only the spinner is dismissed; level is unchanged, so tapping the still-shown list
        // retries the same step.
        loadingDialog.dismiss();
    }
}
