/*
 * The "me" tab: four rows that each open a screen, and a sign-out button. Sign-out asks for
 * confirmation first; on confirm it opens the login screen, wipes stored preferences, writes the
 * logged-out markers and finishes the host activity. initViews loads nothing, so everything here
 * runs from clicks.
 */
package com.norledor.taxenterprise.view.subpage.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.base.fragment.BaseFragment;
import com.norledor.taxenterprise.view.subpage.activity.LoginActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddressListActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.BasisInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.CertificationActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.SettingActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;

public class MeFragment extends BaseFragment {


  /**
   * These fields are filled by the binding class; the click handler works from view ids, not from
   * these fields.
   */
  @BindView(R.id.relative_basisInfo) RelativeLayout relativeBasisInfo;
  @BindView(R.id.relative_ads) RelativeLayout relativeAds;
  @BindView(R.id.relative_setting) RelativeLayout relativeSetting;
  @BindView(R.id.relative_certification) RelativeLayout relativeCertification;
  @BindView(R.id.btn_signOut) Button btnSignOut;

  @Override protected void initViews(View view) {

  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_home_me;
  }

  @OnClick({

      R.id.relative_basisInfo,
      R.id.relative_ads, R.id.relative_certification, R.id.relative_setting, R.id.btn_signOut })
  public void onViewClicked(View view) {
    // The handler dispatches on the view id, so an id listed in @OnClick without a case here would
    // be bound but do nothing.
    switch (view.getId()) {
      case R.id.relative_ads:
        AddressListActivity.start(getActivity());
        break;
      case R.id.relative_basisInfo:
        BasisInfoActivity.start(getActivity());
        break;
      case R.id.relative_certification:
        CertificationActivity.start(getActivity());
        break;
      case R.id.relative_setting:
        SettingActivity.launch(getActivity());
        break;
      case R.id.btn_signOut:
        // A new dialog is built on each tap. Cancelling only dismisses it and leaves preferences
        // and the login state as they were.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage("确定退出？");
        confirmDialog.setListener(new ConfirmListener() {
          @Override public void onConfirm(Dialog dialog, Object data) {
            // The login screen is started while getActivity() is still usable. is_login and guide
            // are written after clear, so clear cannot undo them. Finishing the host last
            // removes it from the back stack.
            LoginActivity.start(getActivity());
            PreferenceUtils.clear();
            PreferenceUtils.putString("is_login", "0");
            PreferenceUtils.putBoolean("guide", false);
            getActivity().finish();
          }

          @Override public void onCancel(Dialog dialog, Object data) {
            dialog.dismiss();
          }
        });
        break;
    }
  }
}
