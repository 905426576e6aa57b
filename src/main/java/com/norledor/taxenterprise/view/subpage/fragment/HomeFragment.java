/*
 * Home tab that sends the app's version to the server each time it resumes and reacts to the
 * reply. Once its view is ready, it also fetches the invoice types that decide which of two entry
 * tiles to show. Both requests go through one RegisterRequest, which calls back onResponse or
 * onError with the integer code the request was sent with, and that code selects how the reply is
 * parsed. The version flag is settled in initViews before any request runs. The invoice-type reply
 * fills onlineInvoiceType and hallInvoiceType, and a tile click stores the matching value under
 * invoice_type before it opens the invoice list.
 */
package com.norledor.taxenterprise.view.subpage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.InitBean;
import com.norledor.taxenterprise.bean.InvoiceTypeBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PackageUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.base.fragment.BaseFragment;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceListActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.norledor.taxenterprise.view.widget.TipDialog;
import com.lorrito.loadingdialog.LoadingDialog;

public class HomeFragment extends BaseFragment {


  /**
   * Only the invoice-type reply sets these tiles to VISIBLE; this class never hides them.
   */
  @BindView(R.id.home_Online) RelativeLayout homeOnline;
  @BindView(R.id.home_hall) RelativeLayout homeHall;
  /**
   * Created in initViews with this fragment as the callback target, so neither request method may
   * run before initViews.
   */
  private RegisterRequest registerRequest;
  private String currentVersion;
  private String savedVersion;
  /**
   * True when the running version name differs from the one stored under version_name, until
   * the first init request has reported it.
   */
  private boolean versionChanged;
  private LoadingDialog loadingDialog;
  /**
   * Category codes taken from the invoice-type reply. They stay null until a successful reply
   * assigns them.
   */
  private String onlineInvoiceType;
  private String hallInvoiceType;

  /**
   * Runs on every onResume, so each return to this tab sends the request again and creates a new
   * loading dialog in the field, dismissing the one before it.
   */
  private void requestInit() {
    RequestBean requestBean = new RequestBean();
    RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
    contentBean.setVersion(currentVersion);
    contentBean.setClient("android");
    // String concatenation turns the flag into the text "true" or "false" for the newFlag field.
    contentBean.setNewFlag(versionChanged + "");
    versionChanged = false;
    requestBean.setContent(contentBean);
    requestBean.setYwlx("sqypt.init");
    // When no user_id was stored, an empty string is sent and the request still goes out.
    requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    loadingDialog = new LoadingDialog(getActivity());
    loadingDialog.show();
    // The code 87001 makes onResponse parse the reply as InitBean.
    registerRequest.getRequest(87001, requestBean);
  }


  /**
   * 获取代开发票类型
   */

  private void requestInvoiceTypes() {
    RequestBean requestBean = new RequestBean();
    RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
    // The region code comes from province_code in preferences and is empty when none was stored.
    contentBean.setXzqh(PreferenceUtils.getString("province_code", ""));
    requestBean.setYwlx("sqypt.dkfpsq.getDkfpLxLb");
    requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
    requestBean.setContent(contentBean);
    // The code 87002 sends the reply to the invoice-type branch of onResponse.
    registerRequest.getRequest(87002, requestBean);
  }

  /**
   * Prepares everything the later callbacks rely on: the request helper, the version comparison
   * and the tip dialog used for return code "02".
   */
  @Override protected void initViews(View view) {
    registerRequest = new RegisterRequest(this);
    currentVersion = PackageUtils.getVersionName(getActivity());
    savedVersion = PreferenceUtils.getString("version_name", "");
    // The new version is stored at once, so only the first creation after a change sees true, and
    // requestInit sends it once.
    if (savedVersion.equals(currentVersion)) {
      versionChanged = false;
    } else {
      versionChanged = true;
      PreferenceUtils.putString("version_name", currentVersion);
    }
    tipDialog= new TipDialog(getActivity());
  }

  /**
   * Invoice types are requested once per view, unlike the init request, which repeats on every
   * onResume.
   */
  @Override public void onViewReady() {
    super.onViewReady();
    requestInvoiceTypes();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_home_home;
  }

  @Override public void onResume() {
    super.onResume();
    requestInit();
  }

  /**
   * Every reply closes the loading dialog that requestInit showed, and only then branches on the
   * request code.
   */
  @Override public void onResponse(int requestCode, String response) {
    super.onResponse(requestCode, response);
    loadingDialog.dismiss();
    Logger.logError("======", response);
    switch (requestCode) {
      case 87001:
        final InitBean initBean = new InitBean().toBean(response);
        // Return code "00" means success, "02" brings up a tip that cannot be cancelled, and any
        // other code only shows the server's message as a toast.
        if (initBean.getReturnCode().equals("00")) {
          // The getXhfxx part of the content is serialized back to JSON with Gson and saved under
          // sell_info.
          PreferenceUtils.putString("sell_info", new Gson().toJson(initBean.getContent().getXhfxx()));
          // When getSfqzsj is "0", a dismissible upgrade prompt is built; confirming it opens the
          // address from getSjdz in a browser.
          if ("0".equals(initBean.getContent().getSfqzsj())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setMessage("有新版本，建议升级");
            confirmDialog.setListener(new ConfirmListener() {
              @Override public void onConfirm(Dialog dialog, Object data) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(initBean.getContent().getSjdz());
                intent.setData(content_url);
                // FLAG_ACTIVITY_NEW_TASK lets the browser start in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pins the com.android.browser activity where it exists; elsewhere the system
                // picks the browser.
                intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
                // resolveActivity returns null when the pinned class is absent, and
                // setComponent(null) then drops that explicit target so startActivity does not
                // fail on it.
                if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                  intent.setComponent(null);
                }
                startActivity(intent);
              }

              @Override public void onCancel(Dialog dialog, Object data) {
                dialog.dismiss();
              }
            });
          }

        }
        else if(initBean.getReturnCode().equals("02")){
          // Init replies can arrive on each resume, and this check keeps a tip that is already on
          // screen from being set up again.
          if (!tipDialog.isShowing()) {
            // Turning off both cancel flags means back and outside taps cannot close the tip; its
            // only action opens the getSjdz address.
            tipDialog.setOutsideCancelable(false);
            tipDialog.setCancelable(false);
            tipDialog.setMessage(initBean.getReturnMessage());
            tipDialog.setListener(new TipDialog.TipDialogListener() {
              @Override  public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(initBean.getContent().getSjdz());
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.android.browser",
                  "com.android.browser.BrowserActivity");
                if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                  intent.setComponent(null);
                }
                startActivity(intent);
              }
            });
          }


        }else{
          ToastUtils.showShort(initBean.getReturnMessage());
        }
        break;
      case 87002:
        InvoiceTypeBean invoiceTypeBean = new InvoiceTypeBean().toBean(response);
        if (invoiceTypeBean.getReturnCode().equals("00")) {
          // Each listed type is matched by its getMc name against one fixed name. A match sets
          // onlineInvoiceType and shows the online tile; every other entry sets hallInvoiceType
          // and shows the hall tile. Example: with three entries where only the first matches,
          // hallInvoiceType ends up holding the third entry's getLb, because each later entry
          // overwrites the one before it.
          for (int i = 0; i < invoiceTypeBean.getContent().getDkfpLb().size(); i++) {
            if (invoiceTypeBean.getContent()
                .getDkfpLb()
                .get(i)
                .getMc()
                .equals("增值税普通发票代开申请")) {
              onlineInvoiceType =
                  invoiceTypeBean.getContent().getDkfpLb().get(i).getLb();
              homeOnline.setVisibility(View.VISIBLE);
            } else {
              hallInvoiceType = invoiceTypeBean.getContent().getDkfpLb().get(i).getLb();
              homeHall.setVisibility(View.VISIBLE);
            }
          }
        } else {
          ToastUtils.showShort(invoiceTypeBean.getReturnMessage());
        }
        break;
    }
  }

  /**
   * The loading dialog is dismissed here just as in onResponse; the error message is logged and no
   * per-code handling follows.
   */
  @Override public void onError(int requestCode, Throwable error) {
    super.onError(requestCode, error);
    loadingDialog.dismiss();
    Logger.logError("======", error.getMessage());
    switch (requestCode) {
    }
  }

  @Override public void onRetry() {

  }

  @OnClick({R.id.home_Online, R.id.home_hall})
  public void onViewClicked(View view) {
    // The tile chosen decides both the stored invoice_type and the mode string passed to
    // InvoiceListActivity: "1" for online and "2" for hall.
    switch (view.getId()) {
      case R.id.home_Online:
        PreferenceUtils.putString("invoice_type", onlineInvoiceType);
        InvoiceListActivity.start(getActivity(), "1");
        break;
      case R.id.home_hall:
        PreferenceUtils.putString("invoice_type", hallInvoiceType);
        InvoiceListActivity.start(getActivity(), "2");
        break;
    }
  }

  /**
   * Created in initViews. onResponse uses it for return code "02".
   */
  TipDialog tipDialog;
}
