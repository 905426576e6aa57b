/*
 * Registers a new user and then logs them in. The screen asks for location permission on creation;
 * a location fix supplies province, city and district names, which are turned into region codes
 * through a chain of lookups: provinces, then cities, then districts, with the city step skipped
 * for municipalities. All server calls go through one RegisterRequest and come back to onResponse,
 * keyed by an integer request code that selects the parsing and the next step. The region code
 * fields can be filled by that chain or by the address picker, and submitRegister reads them after
 * checking the form, then triggers login when registration succeeds.
 */
package com.norledor.taxenterprise.view.subpage.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.BDAbstractLocationListener;
import com.google.gson.Gson;
import com.norledor.taxenterprise.MyApplication;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.IdCardUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.bean.AddressBean;
import com.norledor.taxenterprise.bean.LoginBean;
import com.norledor.taxenterprise.bean.PhoneCodeBean;
import com.norledor.taxenterprise.bean.RegisterBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.location.LocationHelper;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AdsChooseActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.ProtocolActivity;
import com.norledor.taxenterprise.view.widget.TimeView;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.List;

public class RegisterActivity extends BaseTitleActivity {
    /**
     * Tag for logging raw responses and error messages in onResponse and onError.
     */
    private String TAG = "RegisterActivity";
    @BindView(R.id.img_checkBox)
    CheckBox imgCheckBox;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswAgain)
    EditText etPswAgain;
    @BindView(R.id.et_yqm)
    EditText etYqm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.relative_province)
    RelativeLayout relativeProvince;
    @BindView(R.id.et_idNo)
    EditText etIdNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_code)
    TimeView btnCode;
    /**
     * Created in initContentView before any request can start; every call made here reports back
     * through onResponse or onError.
     */
    private RegisterRequest request;
    /**
     * Region codes sent with registration. Either the location lookup chain (87006 to 87008) or
     * the picker result in onActivityResult fills them; submitRegister refuses to continue while
     * areaCode is still empty.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    //获取到的省、市、区县
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Filled from the name field during submitRegister, only after the address check passes.
     */
    private String name = "";
    private String pendingPhone = "";
    private String pendingIdNo = "";
    private String pendingName = "";
    private String pendingPassword = "";
    //短信验证码
    private String smsCode = "";
    //邀请码
    private String inviteCode = "";
    //是否为直辖市（true）或其他省市（false）
    private String isMunicipality = "false";

    /**
     * Stays null until permission is granted and initLocationClient runs, which is why onDestroy
     * checks it before unregistering.
     */
    private LocationHelper locationHelper;
    /**
     * Replaced with a new dialog each time a request starts; onResponse and onError dismiss
     * whichever one was created last.
     */
    private LoadingDialog loadingDialog;
    //定位是否成功
    private boolean locationSuccess = false;

    //需要的所有权限
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The request object must exist before the permission flow starts, because a granted
     * permission leads to a location fix and then to requestProvinces, which uses it.
     */
    @Override
    protected void initContentView(View contentView) {
        request = new RegisterRequest(this);
        // 申请位置权限
        requestLocationPermission();
    }

    /**
     * Launches this screen from any context with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "注册中心";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onResponse(int requestCode, String result) {
        // The base class handles the response first; the logging and dialog dismissal below then
        // run for every request code.
        super.onResponse(requestCode, result);
        //登录结果含会话凭证，不写入日志
        if (requestCode != 87009) {
            Logger.logError(TAG, result);
        }
        // Dismissal comes before the switch, so the dialog closes even for codes that have no
        // case.
        if (loadingDialog != null)
            loadingDialog.dismiss();

        switch (requestCode) {
            case 87005:
                //注册
                RegisterBean registerBean = new RegisterBean().toBean(result);
                // Every case treats return code "00" as success. On a successful registration the
                // same screen logs in at once, using the phone number still in the field.
                if (registerBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(registerBean.getReturnMessage());
                    login();
                } else {
                    ToastUtils.showShort(registerBean.getReturnMessage());
                }
                break;
            case 87004:
                //验证码
                PhoneCodeBean phoneCodeBean = new PhoneCodeBean().toBean(result);
                if (phoneCodeBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(phoneCodeBean.getReturnMessage() + ",请注意查收短信");
                    // Starts the code button's countdown with 90 only after the server confirms
                    // that the SMS was sent.
                    btnCode.setTime(90);
                } else {
                    ToastUtils.showShort(phoneCodeBean.getReturnMessage());
                }
                break;
            case 87006:
                //获取省
                AddressBean addressBean = new AddressBean().toBean(result);
                if (addressBean.getReturnCode().equals("00")) {
                    List<AddressBean.ContentBean.DataBean> list = addressBean.getContent().getData();
                    // matchProvince also writes the full located address into tvProvince as a side
                    // effect, even before any codes are known.
                    boolean isMatch = matchProvince(list);
                    if (isMatch) {
                        //匹配当前省成功，走下一步
                        for (int i = 0; i < list.size(); i++) {
                            //只处理定位到的省份
                            if (!province.equals(list.get(i).getXzqhMc())) {
                                // Skips entries whose name differs from the located province, so
                                // only exact name matches go on to the next lookup.
                                continue;
                            }
                            // The server sends the municipality flag as a string, so the
                            // comparison below is with the text "true".
                            isMunicipality = list.get(i).getSfszxs();
                            // A municipality has no city level. The city name and code are
                            // cleared, and the province code is passed straight to the district
                            // lookup, so the 87008 response is matched against the located
                            // district under that province.
                            if (isMunicipality.equals("true")) {
                                //直辖市
                                provinceCode = list.get(i).getXzqhDm();
                                province = list.get(i).getXzqhMc();
                                city = "";
                                cityCode = "";
                                requestDistricts(provinceCode);
                            } else {
                                //非直辖市
                                provinceCode = list.get(i).getXzqhDm();
                                province = list.get(i).getXzqhMc();
                                Logger.logError("============", provinceCode);
                                // For an ordinary province, the 87007 response is matched against
                                // the located city name.
                                requestCities(provinceCode);
                            }
                        }
                    } else {
                        //匹配当前省不成功，不能走下一步
                        ToastUtils.showShort("当前定位省份不支持开票，请手动选择地址");
                    }
                } else {
                    ToastUtils.showShort(addressBean.getReturnMessage());
                }
                break;
            case 87007:
                //获取市
                AddressBean cityBean = new AddressBean().toBean(result);
                if (cityBean.getReturnCode().equals("00")) {
                    // Cities are matched by exact name. If no entry equals the located city, no
                    // district request is sent, areaCode stays empty and submitRegister asks for
                    // an address.
                    List<AddressBean.ContentBean.DataBean> cities = cityBean.getContent().getData();
                    for (int i = 0; i < cities.size(); i++) {
                        if (city.equals(cities.get(i).getXzqhMc())) {
                            cityCode = cities.get(i).getXzqhDm();
                            city = cities.get(i).getXzqhMc();
                            Logger.logError("=====", cities.get(i).getXzqhMc());
                            Logger.logError("=====", cities.get(i).getXzqhDm());
                            // The district lookup is keyed by the matched city code; the 87008
                            // case finishes the chain.
                            requestDistricts(cityCode);
                        }
                    }
                } else {
                    ToastUtils.showShort(cityBean.getReturnMessage());
                }
                break;
            case 87008:
                //获取区、县
                AddressBean districtBean = new AddressBean().toBean(result);
                if (districtBean.getReturnCode().equals("00")) {
                    // Only an exact district name match sets areaCode and rewrites the displayed
                    // address. Without one, the codes stay incomplete.
                    List<AddressBean.ContentBean.DataBean> districts = districtBean.getContent().getData();
                    for (int i = 0; i < districts.size(); i++) {
                        if (district.equals(districts.get(i).getXzqhMc())) {
                            areaCode = districts.get(i).getXzqhDm();
                            district = districts.get(i).getXzqhMc();
                            //完整地址赋值
                            tvProvince.setText(province + " " + city + " " + district);
                            Logger.logError("=====", districts.get(i).getXzqhMc());
                            Logger.logError("=====", districts.get(i).getXzqhDm());
                        }
                    }
                } else {
                    ToastUtils.showShort(districtBean.getReturnMessage());
                }
                break;
            case 87009:
                //登录
                LoginBean loginBean = new LoginBean().toBean(result);
                // On success the session data is stored in preferences before MainActivity opens;
                // finish() removes this screen so going back does not return to registration.
                if (loginBean.getReturnCode().equals("00")) {
                    ToastUtils.showShort(loginBean.getReturnMessage());
                    PreferenceUtils.putString("user_id", loginBean.getContent().getUserId());
                    PreferenceUtils.putString("login_content", new Gson().toJson(loginBean.getContent()));
                    PreferenceUtils.putString("phone", loginBean.getContent().getSjhm());
                    PreferenceUtils.putString("session", loginBean.getContent().getTokenId());
                    PreferenceUtils.putString("is_certification", loginBean.getContent().isSfysmrz());
                    // Marks the user as logged in with "1" alongside the stored session fields.
                    PreferenceUtils.putString("is_login", "1");
                    MainActivity.start(RegisterActivity.this);
                    finish();
                } else {
                    ToastUtils.showShort(loginBean.getReturnMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        // Any failed request, whatever its code, ends the same way: log the message, close the
        // dialog and show the generic network toast.
        Logger.logError(TAG, throwable.getMessage());
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.showShort("请检查网络");
    }


    /**
     * The province list request carries an empty content and an empty user id, since no account
     * exists yet; its answer arrives as code 87006.
     */
    private void requestProvinces() {
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        RequestBean requestBean = new RequestBean();
        requestBean.setUserId("");
        requestBean.setContent(contentBean);
        requestBean.setYwlx("sqypt.getShenZc");
        request.getRequest(87006, requestBean);
    }

    /**
     * The parent province code goes in xzqh_shen; the answer arrives as code 87007.
     */
    private void requestCities(String provinceCode) {
        RequestBean requestBean = new RequestBean();
        requestBean.setYwlx("sqypt.getShiZc");
        requestBean.setUserId("");
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setXzqh_shen(provinceCode);
        requestBean.setContent(contentBean);
        request.getRequest(87007, requestBean);
    }

    /**
     * The parent code goes in xzqh_shi. For a municipality this is the province code, not a city
     * code; the answer arrives as code 87008.
     */
    private void requestDistricts(String cityCode) {
        RequestBean requestBean = new RequestBean();
        requestBean.setYwlx("sqypt.getQxZc");
        requestBean.setUserId("");
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setXzqh_shi(cityCode);
        requestBean.setContent(contentBean);
        request.getRequest(87008, requestBean);
    }

    /**
     * Scans the list in order and stops at the first exact name match with the located province.
     * An empty list or no match returns false and leaves tvProvince unchanged.
     */
    private boolean matchProvince(List<AddressBean.ContentBean.DataBean> addressList) {
        boolean isMatch = false;
        for (int i = 0; i < addressList.size(); i++) {
            if (province.equals(addressList.get(i).getXzqhMc())) {
                //完整地址赋值
                tvProvince.setText(province + " " + city + " " + district);
                // Only a match counts; the caller shows the "province not supported" toast when
                // this stays false.
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    /**
     * img_checkBox is bound here but has no case, so tapping it only toggles its checked state,
     * which submitRegister reads.
     */
    @OnClick({R.id.btn_code, R.id.img_checkBox, R.id.tv_protocol, R.id.btn_register, R.id.relative_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_province:
                // Request code 3 matches the check in onActivityResult, which accepts only result
                // code 7 from the picker.
                startActivityForResult(new Intent(this, AdsChooseActivity.class), 3);
                break;
            case R.id.btn_code:
                // Only emptiness and a length of exactly 11 characters are checked here; for
                // example, a 10-digit entry gets the toast and no request is sent.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().length() == 11) {
                    RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
                    contentBean.setSjhm(etPhone.getText().toString());
                    RequestBean requestBean = new RequestBean();
                    // Sends any stored user id, or an empty string when none is saved.
                    requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
                    requestBean.setContent(contentBean);
                    requestBean.setYwlx("sqypt.getZcYzm");
                    // The dialog is shown before the request so that onResponse or onError can
                    // dismiss it.
                    loadingDialog = new LoadingDialog(RegisterActivity.this);
                    loadingDialog.show();
                    request.getRequest(87004, requestBean);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.tv_protocol:
                ProtocolActivity.start(this);
                break;
        }
    }

    private void submitRegister() {
        // From here on, province holds the whole displayed address text ("province city
        // district"), not the located province name.
        province = tvProvince.getText().toString();
        // A located address whose district went unmatched has no region codes yet.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(areaCode)) {
            ToastUtils.showShort("请选择地址");
            return;
        }
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入您的姓名");
            return;
        }
        // The ID number must pass IdCardUtils before the phone is checked.
        if (!IdCardUtils.isValid(etIdNo.getText().toString())) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }

        // A failed phone check returns without a toast of its own, unlike the other checks.
        if (!FormatUtils.isPhoneNumber(etPhone.getText().toString())) {
            return;
        }

        smsCode = etCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // The invite code is required; an empty one stops submission.
        inviteCode = etYqm.getText().toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showShort("请输入邀请码");
            return;
        }

        // The service agreement box must be checked before the password checks run.
        if (!imgCheckBox.isChecked()) {
            ToastUtils.showShort("请阅读并点击税企邮服务协议");
            return;
        }

        if (TextUtils.isEmpty(etPsw.getText().toString())) {
            ToastUtils.showShort("请设置登录密码");
            return;
        }
        // Exact string comparison, so the two password fields must match character for character.
        if (!etPsw.getText().toString().equals(etPswAgain.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }

        // The region codes come from whichever source filled them last, the location chain or the
        // picker; the SMS code is read again straight from its field.
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setShen(provinceCode);
        contentBean.setShi(cityCode);
        contentBean.setQx(areaCode);
        contentBean.setSjhm(etPhone.getText().toString());
        contentBean.setSfzjhm(etIdNo.getText().toString());
        contentBean.setSjyzm(etCode.getText().toString());
        contentBean.setPassword(etPsw.getText().toString());
        contentBean.setXm(etName.getText().toString());
        contentBean.setYqm(inviteCode);
        // Registration sends an empty ZcFlag, while the login that follows sends "true".
        contentBean.setZcFlag("");

        RequestBean requestBean = new RequestBean();
        requestBean.setUserId("");
        requestBean.setContent(contentBean);
        requestBean.setYwlx("sqypt.zc");

        // The province code is saved before the server answers, so it stays stored even if
        // registration fails.
        PreferenceUtils.putString("province_code", provinceCode);

        loadingDialog = new LoadingDialog(RegisterActivity.this);
        loadingDialog.show();

        // The answer arrives as code 87005, which on success calls login().
        request.getRequest(87005, requestBean);
    }

    /**
     * 注册成功后登录
     */
    private void login() {
        // Login after registration sends only the phone number and ZcFlag "true"; its response is
        // code 87009, which is handled without being logged.
        RequestBean requestBean = new RequestBean();
        RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
        contentBean.setZcFlag("true");
        requestBean.setYwlx("sqypt.login");
        requestBean.setUserId("");
        contentBean.setSjhm(etPhone.getText().toString());
        requestBean.setContent(contentBean);
        loadingDialog = new LoadingDialog(RegisterActivity.this);
        loadingDialog.show();
        request.getRequest(87009, requestBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the return from the app settings page opened by openAppSettings, so the
        // permission is checked again there.
        if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //检查是否被拒绝，第一次申请权限为false，拒绝后为true
                boolean shouldShow = shouldShowRequestPermissionRationale(locationPermissions[0]);
                // When no rationale should be shown (declined with "don't ask again"), the
                // settings prompt is offered again.
                if (!shouldShow) {
                    //用户点击不再提示后不会弹出系统框，
                    // 应该引导打开APP权限授予界面
                    showPermissionRationale();
                }
            } else {
                //请求权限通过该任务
                ToastUtils.showShort("定位权限已开启");
                // A grant given in settings starts locating the same way as a grant from the
                // system dialog.
                initLocationClient();
            }
        }
        // requestCode 3 为地址选择页面，resultCode 为 7 时带回所选地址
        if (resultCode == 7 && requestCode == 3) {
            // The picker may return without data; only a non-null intent overwrites the displayed
            // text and all three codes.
            if (data != null) {
                tvProvince.setText(data.getStringExtra("province") + " " + data.getStringExtra("city") + " " + data.getStringExtra("area"));
                // These picker codes replace any codes found through location, so a later
                // submission uses the manual choice.
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                areaCode = data.getStringExtra("areaCode");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode是申请时所传的常量，用于区分不同的申请事件
        if (requestCode == 1001 &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
            // Code 1001 matches requestLocationPermission. The length check above skips the case
            // where the request was interrupted and came back with empty results.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //检查是否被拒绝，第一次申请权限为false，拒绝后为true
                boolean shouldShow = shouldShowRequestPermissionRationale(permissions[0]);
                if (!shouldShow) {
                    //用户点击不再提示后不会弹出系统框，
                    // 应该引导打开APP权限授予界面
                    showPermissionRationale();
                }

            } else {
                //请求权限通过该任务
                ToastUtils.showShort("定位权限已开启");
                // Locating starts only after an explicit grant here, or in
                // requestLocationPermission when permission is already held.
                initLocationClient();
            }
        }
    }

    /**
     * 申请定位权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermission() {
        // Below API 23 nothing here runs, so locating never starts and the address comes only from
        // the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请单一权限-----定位
            if (ContextCompat.checkSelfPermission(this, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //未获得定位权限,申请定位权限
                ActivityCompat.requestPermissions(this, locationPermissions, 1001);
            } else {
                //获得定位权限，执行需要授权的任务
                initLocationClient();
            }
        }
    }

    /**
     * 显示提示
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showPermissionRationale() {
        // Confirming this dialog opens the app settings page; cancelling does nothing, so the user
        // picks an address by hand.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("蜂小忙需要获取您的定位权限。是否跳转至设置页面？");
        confirmDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, Object data) {
                RegisterActivity.this.openAppSettings();
            }

            @Override
            public void onCancel(Dialog dialog, Object data) {

            }
        });
    }

    /**
     * 打开应用的设置页面
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void openAppSettings() {
        // Opens this package's details page in system settings; the return comes back to
        // onActivityResult as code 123.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before its first fix stops locating and lets go of its listener.
        if (locationHelper != null) {
            locationHelper.unregisterListener(locationListener);
            locationHelper.stop();
        }
    }

    private void initLocationClient() {
        // The helper belongs to the application, not to this screen. The listener is registered
        // before start so that the first fix reaches it.
        locationHelper = ((MyApplication) getApplication()).locationHelper;
        locationHelper.registerListener(locationListener);
        locationHelper.setOption(locationHelper.getDefaultOption());
        locationHelper.start();
    }

    /**
     * Single-shot listener: after any callback, successful or not, it unregisters itself and stops
     * the helper, so the lookup chain starts at most once per start.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener () {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location or type 167 skips all handling, including the failure toast, and
            // goes straight to stopping.
            if (null != location && location.getLocType() != 167) {
                // The buffer is only for the log line written on success; the lookup uses the
                // location's own getters.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                // POI names are joined with ";" and nothing is appended when the list is null or
                // empty.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // Only the GPS and network branches set locationSuccess to true; the other
                // branches leave it false or unchanged.
                if (location.getLocType() == 61) {// GPS定位结果
                    locationSuccess = true;
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == 161) {// 网络定位结果
                    locationSuccess = true;
                    if (location.hasAltitude()) {
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == 66) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == 167) {
                    locationSuccess = false;
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == 63) {
                    locationSuccess = false;
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == 62) {
                    locationSuccess = false;
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // On success the located names are stored and the province request starts the
                // chain. For example, a fix in an ordinary province leads to 87006, then 87007
                // with the matched province code, then 87008 with the matched city code.
                if (locationSuccess) {
                    Logger.logError("Home", sb.toString());
                    province = location.getProvince();
                    city = location.getCity();
                    district = location.getDistrict();
                    requestProvinces();
                } else {
                    ToastUtils.showShort("定位失败，请手动选择注册地址");
                }
            }
            //停止定位
            locationHelper.unregisterListener(locationListener);
            // Stopping after unregistering keeps the shared helper from delivering further fixes,
            // which would start the lookup chain again.
            locationHelper.stop();
        }

    };
}
