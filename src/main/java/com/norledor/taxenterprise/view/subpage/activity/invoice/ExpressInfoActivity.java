/*
 * Shows the tracking history of one parcel as a list. start() passes the parcel number under the
 * "kddh" extra. initContentView reads it back, builds an ExpressInfoAdapter over an empty list and
 * calls queryExpress. queryExpress shows a loading dialog and sends request code 87001 through
 * RegisterRequest. The reply arrives in onResponse, which dismisses the dialog and passes the
 * traces to the adapter, installing a tappable empty view when there are none.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.ExpressInfoBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.adapter.ExpressInfoAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String expressNo;
    /**
     * Inflated in initContentView against the RecyclerView's parent without attaching it, so it
     * can be given to the adapter as its placeholder; tapping it runs queryExpress again.
     */
    View emptyView;
    private List<ExpressInfoBean.ContentBean.TracesBean> traces;
    private ExpressInfoAdapter adapter;
    private RegisterRequest request;
    private LoadingDialog loadingDialog;

    /**
     * The parcel number travels under the "kddh" key, which initContentView reads back, so the two
     * keys must change together.
     */
    public static void start(Context context,String kddh) {
        Intent starter = new Intent(context, ExpressInfoActivity.class);
        starter.putExtra("kddh", kddh);
        context.startActivity(starter);
    }



    /**
     * Sends the parcel number, a fixed kdgs value of "EMS" and the stored user id, or an empty
     * string if none is stored. A new LoadingDialog replaces the field before sending, and
     * onResponse or onError dismisses that one.
     */
    private void queryExpress() {
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        requestBean.setYwlx("sqypt.dkfpsq.getKdzt");
        contentBean.setKddh(expressNo);
        contentBean.setKdgs("EMS");
        requestBean.setContent(contentBean);
        requestBean.setUserId(PreferenceUtils.getString("user_id",""));
        loadingDialog= new LoadingDialog(this);
         loadingDialog.show();
        request.getRequest(87001, requestBean);
    }

    @Override
    public void onResponse(int requestCode, String json) {

        loadingDialog.dismiss();
        Logger.logError("==========",json);
        switch (requestCode) {
            case 87001:
                ExpressInfoBean expressInfoBean = new ExpressInfoBean().toBean(json);
                // Only return code "00" touches the list; any other code leaves it as it was and
                // shows no message.
                if (expressInfoBean.getReturnCode().equals("00")){
                    adapter.addData(expressInfoBean.getContent().getTraces());
                // The size is checked only after the traces have gone to the adapter; for an empty
                // list the empty view is installed so the user can tap to query again.
                if (expressInfoBean.getContent().getTraces().size()<=0){
                    adapter.setEmptyView(emptyView);
                 }

                }



                break;
        }


    }

    @Override
    public void onError(int requestCode, Throwable t) {

        // A failed request is only logged; the dialog is dismissed so the screen is not left
        // blocked, and nothing retries on its own.
        Logger.logError("=======",t.getMessage());
        loadingDialog.dismiss();
    }

    @Override
    protected void initContentView(View view) {
        // Created first because queryExpress, called at the end of this method, sends through it.
        request = new RegisterRequest(this);
        expressNo = getIntent().getStringExtra("kddh");
        traces = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the empty traces list before any request is made, so onResponse
        // can pass rows to it.
        adapter = new ExpressInfoAdapter(traces);
        recyclerView.setAdapter(adapter);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryExpress();
            }
        });
        queryExpress();


    }

    @Override
    protected String getTitleText() {
        return "物流信息";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_express_info;
    }
}
