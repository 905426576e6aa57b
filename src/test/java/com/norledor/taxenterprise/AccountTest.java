/*
 * Drives the login, registration, agreement and forgot-password screens under Robolectric against
 * a test gateway, checking toasts, stored preferences and the next activity started. Users are put
 * straight into the gateway with a province, city and district code triple. SMS codes the app asks
 * for are read back from gateway.smsCodes and typed into the forms. Location is faked with the
 * shadow LocationManager's last known fix plus a Geocoder shadow that names a chosen place. Each
 * test uses its own phone numbers.
 */
package com.norledor.taxenterprise;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.norledor.taxenterprise.util.IdCardUtils;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.ForgetPswActivity;
import com.norledor.taxenterprise.view.subpage.activity.LoginActivity;
import com.norledor.taxenterprise.view.subpage.activity.RegisterActivity;
import com.norledor.taxenterprise.view.subpage.activity.ResetPswActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import gateway.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: logging in, registering (region by location or by hand), the agreement, forgot password. */
public class AccountTest extends AppTest {
    /**
     * A fixed identity number that IdCardUtils accepts, used both for created users and on the
     * registration form.
     */
    private static final String ID = "110101199003074573";

    /** Names every fix with the place the test sets (Robolectric's own shadow answers only the Geocoder it was given). */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        /**
         * Static so a test can set it before the screen asks for it; the same object is handed out
         * every time, so changing its fields changes what the next lookup gets.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates and max are ignored, so the region depends only on place.
            return Collections.singletonList(place);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static JSONObject user(String phone, String password) {
        // addUser returns the stored user record; Accounts.place then gives it region codes, and
        // codeLogin later finds the province code copied into preferences.
        JSONObject user = gateway.addUser(phone, password, "李四", ID);
        Accounts.place(user, "440000", "440300", "440305");
        return user;
    }

    private static Activity screen(Class<? extends Activity> type) throws Exception {
        return open(new Intent(app(), type));
    }

    /** The registration form, with the location permission request it starts cleared from the started activities. */
    private static Activity register() throws Exception {
        Activity register = screen(RegisterActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        return register;
    }

    /** Logs in on the login screen by SMS code (password null) or by password; it closes on success. */
    private static void logIn(String phone, String password) throws Exception {
        Activity login = screen(LoginActivity.class);
        // Drops toasts left by earlier steps before this login sends its requests.
        ShadowToast.reset();
        type(login, R.id.et_phone, phone);
        if (password == null) {
            click(login, R.id.btn_code);
            toast();
            // In code mode the SMS code goes into the same field that takes a password in password
            // mode.
            password = gateway.smsCodes.get(phone);
        } else {
            // Switching to password mode keeps the phone number already typed and reuses et_code
            // for the password.
            click(login, R.id.tv_switch);
        }
        type(login, R.id.et_code, password);
        click(login, R.id.btn_login);
        // The login completes asynchronously, so the test polls for the screen to finish before
        // checking which activity was started.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the region picker from the form, taps the names in turn and hands its result back to the form. */
    private static Activity pick(Activity register, String... names) throws Exception {
        click(register, R.id.relative_province);
        // The form starts the region picker for a result, and opening that intent builds the
        // picker so its rows can be tapped.
        Activity picker = open(shadowOf(register).getNextStartedActivityForResult().intent);
        shadowOf(app()).clearNextStartedActivities();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (String name : names) {
            // Each level's rows appear only after a load, so every name is waited for before it is
            // tapped.
            waitFor(() -> row(list, name) != null);
            row(list, name).performClick();
        }
        // The form receives the result by hand, with the request intent and the result code and
        // data the picker set.
        shadowOf(register).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /**
     * A row matches when any text inside it contains name, so a shorter name can match a longer
     * row. The first match in child order wins, and only rows currently laid out are searched.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String submit(Activity register) throws Exception {
        click(register, R.id.btn_register);
        // Returns the toast this submit produced, so a test can read the validation order off one
        // step at a time.
        return toast();
    }

    /**
     * A ten-digit number fails the format check and an unregistered number is refused, and the
     * unchanged count shows neither sent a code. Only the registered number gets a code, after
     * which the button shows a 90-second countdown and is disabled.
     */
    @Test
    public void smsLoginCode() throws Exception {
        Activity login = screen(LoginActivity.class);
        int sent = gateway.smsCodes.size();
        type(login, R.id.et_phone, "1390000101");
        click(login, R.id.btn_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13900001012");
        click(login, R.id.btn_code);
        assertEquals("该手机号未注册", toast());
        assertEquals(sent, gateway.smsCodes.size());
        user("13900001011", "pw101101");
        type(login, R.id.et_phone, "13900001011");
        click(login, R.id.btn_code);
        assertEquals("成功,请注意查收短信", toast());
        assertTrue(gateway.smsCodes.containsKey("13900001011"));
        assertEquals("90秒后重新获取", text(login, R.id.btn_code));
        assertFalse(login.findViewById(R.id.btn_code).isEnabled());
    }

    /**
     * A wrong code leaves the screen open with no session stored. The right code stores the user
     * id, the token as session, the phone, the certification flag, the province code, the login
     * flag and a login_content holding the user id, then opens the main screen.
     */
    @Test
    public void codeLogin() throws Exception {
        JSONObject user = user("13900001021", "pw102102");
        Activity login = screen(LoginActivity.class);
        type(login, R.id.et_phone, "13900001021");
        click(login, R.id.btn_code);
        toast();
        type(login, R.id.et_code, "abc");
        click(login, R.id.btn_login);
        assertEquals("验证码或密码错误", toast());
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceUtils.getString("session", ""));
        type(login, R.id.et_code, gateway.smsCodes.get("13900001021"));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(user.getString("userId"), PreferenceUtils.getString("user_id", ""));
        assertEquals(user.getString("tokenId"), PreferenceUtils.getString("session", ""));
        assertEquals("13900001021", PreferenceUtils.getString("phone", ""));
        assertEquals("false", PreferenceUtils.getString("is_certification", ""));
        assertEquals("440000", PreferenceUtils.getString("province_code", ""));
        assertEquals("1", PreferenceUtils.getString("is_login", ""));
        assertTrue(PreferenceUtils.getString("login_content", "").contains(user.getString("userId")));
        assertTrue(next() instanceof MainActivity);
    }

    /**
     * Switching to password mode changes the hint and hides the code button, and a wrong password
     * is refused. Switching back enables the code button again, and the helper then logs in with
     * the correct password.
     */
    @Test
    public void passwordLogin() throws Exception {
        JSONObject user = user("13900001031", "pw103103");
        Activity login = screen(LoginActivity.class);
        click(login, R.id.tv_switch);
        assertEquals("请输入登录密码", ((EditText) login.findViewById(R.id.et_code)).getHint().toString());
        assertEquals(View.GONE, login.findViewById(R.id.btn_code).getVisibility());
        type(login, R.id.et_phone, "13900001031");
        type(login, R.id.et_code, "pw103104");
        click(login, R.id.btn_login);
        assertEquals("验证码或密码错误", toast());
        assertFalse(login.isFinishing());
        click(login, R.id.tv_switch);
        assertTrue(login.findViewById(R.id.btn_code).isEnabled());
        logIn("13900001031", "pw103103");
        assertEquals(user.getString("tokenId"), PreferenceUtils.getString("session", ""));
    }

    /**
     * A GPS fix is set as the last known location and the geocoder names each place in turn. The
     * permission is refused at first and then granted from the settings screen, after which the
     * region codes and label fill in from the named place.
     */
    @Test
    @Config(shadows = NamingGeocoder.class)
    public void registerRegionFromLocation() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.53);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        NamingGeocoder.place = new Address(Locale.CHINA);
        // Refused at first: the form offers the app's settings, where the user allows it.
        RegisterActivity first = (RegisterActivity) register();
        ShadowActivity.PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Each row holds province, city and district names, the three codes the form should keep,
        // and the label it shows. For a municipality the city code is empty and the label's middle
        // part is empty, which gives two spaces.
        String[][] places = {{"广东省", "深圳市", "南山区", "440000", "440300", "440305", "广东省 深圳市 南山区"},
                {"北京市", "北京市", "海淀区", "110000", "", "110108", "北京市  海淀区"}};
        for (String[] place : places) {
            NamingGeocoder.place.setAdminArea(place[0]);
            NamingGeocoder.place.setLocality(place[1]);
            NamingGeocoder.place.setSubLocality(place[2]);
            // The first place reuses the form that went through settings, and later places open a
            // new form that finds the permission already granted.
            Activity register = place == places[0] ? first : register();
            if (register == first) {
                // The form reports the permission as on even though the result is RESULT_CANCELED,
                // so its own permission check decides, not the result code.
                shadowOf(first).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
                assertEquals("定位权限已开启", toast());
            }
            // The codes arrive only after the region lists load, so areaCode is polled first and
            // the other fields are compared once it matches.
            waitFor(() -> place[5].equals(ReflectionHelpers.getField(register, "areaCode")));
            assertEquals(place[3], ReflectionHelpers.getField(register, "provinceCode"));
            assertEquals(place[4], ReflectionHelpers.getField(register, "cityCode"));
            assertEquals(place[6], text(register, R.id.tv_province));
        }
        // A city missing from the server's list leaves the region codes empty: the address must be chosen.
        NamingGeocoder.place.setAdminArea("广东省");
        NamingGeocoder.place.setLocality("东莞市");
        Activity unmatched = register();
        // Waits until no calls are pending and the label is filled, so the submit below sees the
        // lookup already finished.
        waitFor(() -> ((BaseActivity) unmatched).getCalls().isEmpty() && !text(unmatched, R.id.tv_province).isEmpty());
        assertEquals("请选择地址", submit(unmatched));
        // A screen left before its first fix stops locating.
        Robolectric.buildActivity(RegisterActivity.class).create().destroy();
        assertFalse(((LocationClient) ReflectionHelpers.getField(((MyApplication) app()).locationHelper, "client")).isStarted());
        // Only the province changes, and city and district keep their earlier values; the province
        // is unsupported, so the form shows a toast and leaves the label empty.
        NamingGeocoder.place.setAdminArea("江苏省");
        Activity register = register();
        assertEquals("当前定位省份不支持开票，请手动选择地址", toast());
        assertEquals("", text(register, R.id.tv_province));
    }

    /**
     * Picking Macau is refused with a toast, and the picker stays open while the form's label
     * stays empty. The test then taps a province whose city list fails, taps it again
     * successfully, and finally picks Beijing and Haidian, which closes the picker.
     */
    @Test
    public void registerRegionByHand() throws Exception {
        Activity register = register();
        Activity picker = pick(register, "澳门特别行政区");
        assertEquals("该地区暂不支持邮寄", toast());
        assertFalse(picker.isFinishing());
        assertEquals("", text(register, R.id.tv_province));
        // A city list that fails to come leaves the provinces to be tapped again.
        click(register, R.id.relative_province);
        Activity again = open(shadowOf(register).getNextStartedActivityForResult().intent);
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        waitFor(() -> row(rows, "广东省") != null);
        // Points the app at a different gateway url for one tap so the city request fails, and the
        // url is restored once the call has ended.
        System.setProperty("gateway.url", "http://localhost:1/");
        row(rows, "广东省").performClick();
        // Waiting for no pending calls lets the failed request finish before the url is switched
        // back.
        waitFor(() -> ((BaseActivity) again).getCalls().isEmpty());
        System.setProperty("gateway.url", gateway.url());
        // The same province row still works after the failure, and this time its cities load.
        row(rows, "广东省").performClick();
        waitFor(() -> row(rows, "深圳市") != null);
        row(rows, "深圳市").performClick();
        waitFor(() -> row(rows, "南山区") != null);
        // A new picker opened from the form: the municipality goes straight from province to
        // district, and finishing it sets the label with an empty city part and stores the
        // district code.
        picker = pick(register, "北京市", "海淀区");
        assertTrue(picker.isFinishing());
        assertEquals("北京市  海淀区", text(register, R.id.tv_province));
        assertEquals("110108", ReflectionHelpers.getField(register, "areaCode"));
    }

    /**
     * Mirrors the login code check with the opposite rule: a short number is refused, an already
     * registered number is refused, and a new number gets a code and the 90-second countdown.
     */
    @Test
    public void registerCode() throws Exception {
        user("13900001061", "pw106106");
        Activity register = register();
        type(register, R.id.et_phone, "1390000106");
        click(register, R.id.btn_code);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_phone, "13900001061");
        click(register, R.id.btn_code);
        assertEquals("该手机号已注册", toast());
        type(register, R.id.et_phone, "13900001062");
        click(register, R.id.btn_code);
        assertEquals("成功,请注意查收短信", toast());
        assertTrue(gateway.smsCodes.containsKey("13900001062"));
        assertEquals("90秒后重新获取", text(register, R.id.btn_code));
    }

    @Test
    public void readAgreement() throws Exception {
        // Only the start of the agreement text is checked, so changes later in the text do not
        // affect this test.
        click(register(), R.id.tv_protocol);
        Activity protocol = next();
        assertTrue(protocol instanceof ProtocolActivity);
        assertTrue(text(protocol, R.id.tv_content).startsWith("税企邮服务协议"));
    }

    /**
     * Fills one field before each submit, so each toast names the next missing or wrong field in
     * the form's check order: address, name, identity number, phone length, code, invite code,
     * agreement box, password, repeated password, and finally the code itself. On success the user
     * is stored and the main screen opens, and both login ways then work for the new account.
     */
    @Test
    public void submitRegistration() throws Exception {
        String phone = "13900001081";
        Activity register = register();
        assertEquals("请选择地址", submit(register));
        pick(register, "广东省", "深圳市", "南山区");
        assertEquals("请输入您的姓名", submit(register));
        type(register, R.id.et_name, "王五");
        assertEquals("请输入正确的身份证号码", submit(register));
        type(register, R.id.et_idNo, ID);
        assertEquals("手机号应为11位数", submit(register));
        type(register, R.id.et_phone, phone);
        assertEquals("请输入验证码", submit(register));
        type(register, R.id.et_code, "abc");
        assertEquals("请输入邀请码", submit(register));
        type(register, R.id.et_yqm, "YQ01");
        assertEquals("请阅读并点击税企邮服务协议", submit(register));
        click(register, R.id.img_checkBox);
        assertEquals("请设置登录密码", submit(register));
        type(register, R.id.et_psw, "pw108108");
        assertEquals("两次输入的密码不一致", submit(register));
        type(register, R.id.et_pswAgain, "pw108108");
        // A code that was never sent passes every local check and is refused only at the last
        // step.
        assertEquals("验证码错误", submit(register));
        click(register, R.id.btn_code);
        toast();
        type(register, R.id.et_code, gateway.smsCodes.get(phone));
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The gateway record stores the form values under its own field names, and joining them
        // checks name, identity number, the three region codes and the invite code in one
        // assertion.
        JSONObject user = gateway.userWhere("sjhm", phone, "", "");
        assertEquals(user.getString("userId"), PreferenceUtils.getString("user_id", ""));
        assertEquals("王五 " + ID + " 440000 440300 440305 YQ01", user.getString("xm") + " " + user.getString("sfzjhm") + " "
                + user.getString("shenXzqh") + " " + user.getString("shiXzqh") + " " + user.getString("qxXzqh") + " " + user.getString("yqm"));
        logIn(phone, null);
        logIn(phone, "pw108108");
    }

    /**
     * Reached from password mode. The code button here counts down from 60 and is disabled until
     * the looper has been advanced 60 seconds, which brings back the original label and enables
     * it. Next step and save each finish their screen with no field filled.
     */
    @Test
    public void forgotPassword() throws Exception {
        Activity login = screen(LoginActivity.class);
        click(login, R.id.tv_switch);
        click(login, R.id.tv_forgetPsw);
        Activity forget = next();
        assertTrue(forget instanceof ForgetPswActivity);
        String label = text(forget, R.id.btn_code);
        click(forget, R.id.btn_code);
        assertEquals("60秒后重新获取", text(forget, R.id.btn_code));
        assertFalse(forget.findViewById(R.id.btn_code).isEnabled());
        // Moving the main looper's clock forward 60 seconds runs the delayed one-second updates
        // until the countdown has reached zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(label, text(forget, R.id.btn_code));
        assertTrue(forget.findViewById(R.id.btn_code).isEnabled());
        click(forget, R.id.btn_nextStep);
        assertTrue(forget.isFinishing());
        Activity reset = next();
        assertTrue(reset instanceof ResetPswActivity);
        click(reset, R.id.btn_save);
        assertTrue(reset.isFinishing());
    }

    /**
     * Numbers ending in a digit or a lower-case x pass. A wrong check digit, 17 or 19 characters,
     * a date that does not exist and a birth date in the future all fail.
     */
    @Test
    public void idCardRules() {
        assertTrue(IdCardUtils.isValid(ID));
        assertTrue(IdCardUtils.isValid("11010519491231002x"));
        assertFalse(IdCardUtils.isValid("110101199003074578"));
        assertFalse(IdCardUtils.isValid("11010119900307457"));
        assertFalse(IdCardUtils.isValid("1101011990030745733"));
        assertFalse(IdCardUtils.isValid("440305199002300017"));
        assertFalse(IdCardUtils.isValid("44030520990101001X"));
    }
}
