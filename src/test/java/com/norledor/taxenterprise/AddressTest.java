/*
 * Drives the mailing-address screens against the loopback gateway: each test logs a fresh user in,
 * seeds addresses through the same request path the screens use, opens the list from the fourth
 * bottom tab, and checks row texts, toasts and activity results. fromMeTab must run first, since
 * it sets the shared user and list fields that save, away, back and the later tests read. away
 * pauses and stops the list before opening the screen it started, and back restarts it, so the
 * list reloads on return. Replies arrive asynchronously, so every check of rows, fields or toasts
 * polls through waitFor.
 */
package com.norledor.taxenterprise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddAdsActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddressListActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AdsChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mailing addresses from the Me tab: list, add, edit, delete, and picking one for an invoice. */
public class AddressTest extends AppTest {
    /**
     * Seed fields in the JSON form the save request takes; this one is flagged default and leaves
     * shi empty.
     */
    private static final String BEIJING = "{shr:'赵六',sjhm:'13900000002',shen:'110000',shi:'',qx:'110105',jtdz:'建国路2号',isdefault:'true'}";
    /**
     * Not default, and carries shdw, which the edit screen shows in et_purchaser; its only "false"
     * is the isdefault value, so replace can flip it.
     */
    private static final String SHENZHEN = "{shr:'李四',sjhm:'13900000001',shen:'440000',shi:'440300',qx:'440305',jtdz:'科技园1号',shdw:'某公司',isdefault:'false'}";
    /**
     * Gateway record of the logged-in user, set by fromMeTab; call reads its userId.
     */
    private JSONObject user;
    /**
     * Kept so away and back can drive the list's lifecycle while other screens are on top.
     */
    private ActivityController<AddressListActivity> list;

    /** A logged-in user whose stored addresses are the given ones, on the list opened from the Me tab. */
    private AddressListActivity fromMeTab(String... addresses) throws Exception {
        MainActivity main = home();
        // Lets the home tab's start requests finish before the test seeds data and switches tabs.
        waitFor(() -> !PreferenceUtils.getString("sell_info", "").isEmpty()); // the home tab's start reply
        user = gateway.users.get(PreferenceUtils.getString("user_id", ""));
        for (String address : addresses) {
            // Seeded before the list opens, so its first load already holds them.
            save(user, address);
        }
        ((ViewGroup) main.findViewById(R.id.ll_bottom)).getChildAt(3).performClick();
        main.findViewById(R.id.relative_ads).performClick();
        // Built from the exact intent the Me tab started, so the list sees the same extras the app
        // gave it.
        list = Robolectric.buildActivity(AddressListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        return list.get();
    }

    /** Sends a request for the user, as another device of the user would. */
    private static void call(String ywlx, JSONObject user, String content) throws Exception {
        // Gson turns the single-quoted JSON into the request content; the user is named by the
        // record's userId.
        send(ywlx, user.getString("userId"), new Gson().fromJson(content, RequestBean.ContentBean.class));
    }

    private static void save(JSONObject user, String fields) throws Exception {
        call("sqypt.dkfpsq.saveYjdz", user, fields);
    }

    /** Opens the screen a tap on the list started, the list going to the background. */
    private <T extends Activity> T away() throws Exception {
        // Pausing and stopping mirrors the list being covered, so back's restart and resume run
        // its return path.
        list.pause().stop();
        return next();
    }

    /** The screen on top has finished: the list comes back and shows these rows (texts of each). */
    private void back(Activity top, String... rows) throws Exception {
        assertTrue(top.isFinishing());
        list.restart().resume();
        // Arrays.toString gives the same "[a, b]" form as rows, so back(top, "x", "y") waits for
        // "[x, y]"; the reload is asynchronous, hence the wait.
        waitFor(() -> rows(list.get()).equals(Arrays.toString(rows)));
    }

    private static String rows(Activity screen) {
        RecyclerView view = screen.findViewById(R.id.recyclerView);
        // Counts only the row views the RecyclerView currently holds as children.
        String[] rows = new String[view.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // One row's visible texts joined by spaces, such as a name, phone, address, then 默认
            // and 编辑.
            rows[i] = String.join(" ", texts(view.getChildAt(i)));
        }
        return Arrays.asList(rows).toString();
    }

    /** Waits for the row whose texts start with the text and taps it, or its view with the id (0: the row). */
    private static void tap(Activity screen, String text, int id) throws Exception {
        RecyclerView view = screen.findViewById(R.id.recyclerView);
        // One-element array so the polling lambda can hand the found row out.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < view.getChildCount(); i++) {
                // Prefix match; when several rows match, the last one wins because the loop keeps
                // overwriting.
                if (String.join(" ", texts(view.getChildAt(i))).startsWith(text)) {
                    row[0] = view.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        (id == 0 ? row[0] : row[0].findViewById(id)).performClick();
    }

    /** Picks the regions in turn in the chooser the add screen starts and hands its result back. */
    private static void pickRegion(AddAdsActivity add, String... names) throws Exception {
        // Each tap in the chooser goes down one level; after the last name the chooser is expected
        // to have finished.
        click(add.findViewById(R.id.relative_province));
        AdsChooseActivity chooser = next();
        for (String name : names) {
            tap(chooser, name, 0);
        }
        assertTrue(chooser.isFinishing());
        // Robolectric does not return results by itself, so the chooser's code and data are handed
        // to the add screen here.
        shadowOf(add).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void listsMyAddresses() throws Exception {
        AddressListActivity screen = fromMeTab();
        // Saved for another user, so the list must still show its empty state.
        save(gateway.addUser("13700000000", "pass1234", "王五", "110101199003074578"), SHENZHEN);
        waitFor(() -> rows(screen).equals("[空空如也~ 点击刷新]"));
        save(user, SHENZHEN.replace("false", "true"));
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.recyclerView)).getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> rows(screen).equals("[姓名:李四 电话:13900000001 地址:广东省深圳市南山区科技园1号 默认 编辑]"));
        save(user, BEIJING);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The newly saved default takes the 默认 mark, and the earlier row loses it.
        waitFor(() -> rows(screen).equals("[姓名:李四 电话:13900000001 地址:广东省深圳市南山区科技园1号 编辑, "
                + "姓名:赵六 电话:13900000002 地址:北京市朝阳区建国路2号 默认 编辑]"));
        // The spinner must be cleared once the reload has landed.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void addsAnAddress() throws Exception {
        fromMeTab().findViewById(R.id.tv_right).performClick();
        AddAdsActivity add = away();
        assertEquals("新增地址", text(add, R.id.tv_title));
        View save = add.findViewById(R.id.tv_right);
        // Save checks fields in order: recipient, phone, region, then detail; each tap shows the
        // first one missing.
        click(save);
        assertEquals("请输入收货人信息", toast());
        type(add, R.id.et_recipient, "李四");
        click(save);
        assertEquals("请输入收货人电话", toast());
        type(add, R.id.et_recipientPhone, "13900000001");
        click(save);
        assertEquals("请选择地址", toast());
        click(add.findViewById(R.id.relative_province));
        AdsChooseActivity chooser = next();
        tap(chooser, "澳门特别行政区", 0);
        // This region is refused with a toast and the chooser stays open.
        assertEquals("该地区暂不支持邮寄", toast());
        assertFalse(chooser.isFinishing());
        // A cancelled chooser with no data leaves the region unset, as the next save shows.
        shadowOf(add).receiveResult(chooser.getIntent(), Activity.RESULT_CANCELED, null);
        click(save);
        assertEquals("请选择地址", toast());
        pickRegion(add, "广东省", "深圳市", "南山区");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_province));
        click(save);
        assertEquals("请输入收货人具体地址", toast());
        type(add, R.id.et_detailAds, "科技园1号");
        ((CheckBox) add.findViewById(R.id.img_checkBox)).setChecked(true);
        click(save);
        assertEquals("成功", toast());
        back(add, "姓名:李四 电话:13900000001 地址:广东省深圳市南山区科技园1号 默认 编辑");
    }

    @Test
    public void editsAnAddress() throws Exception {
        tap(fromMeTab(SHENZHEN), "姓名:李四", R.id.relative_edit);
        AddAdsActivity edit = away();
        assertEquals("修改地址", text(edit, R.id.tv_title));
        // The edit screen loads the record asynchronously, so fields are read only after the
        // recipient appears.
        waitFor(() -> text(edit, R.id.et_recipient).equals("李四"));
        assertEquals(Arrays.asList("13900000001", "广东省 深圳市 南山区", "科技园1号", "某公司"), Arrays.asList(text(edit, R.id.et_recipientPhone),
                text(edit, R.id.tv_province), text(edit, R.id.et_detailAds), text(edit, R.id.et_purchaser)));
        // This region has two levels, so the chooser finishes after the district.
        pickRegion(edit, "北京市", "朝阳区");
        type(edit, R.id.et_recipient, "李四四");
        click(edit.findViewById(R.id.tv_right));
        assertEquals("成功", toast());
        // Region and recipient change while the detail address is kept.
        back(edit, "姓名:李四四 电话:13900000001 地址:北京市朝阳区科技园1号 编辑");
    }

    @Test
    public void deletesAnAddress() throws Exception {
        tap(fromMeTab(SHENZHEN), "姓名:李四", R.id.relative_edit);
        AddAdsActivity edit = away();
        waitFor(() -> text(edit, R.id.et_recipient).equals("李四"));
        click(edit.findViewById(R.id.btn_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        // Cancelling leaves the address; only the confirmed second tap deletes it.
        confirm.findViewById(R.id.dialog_cancel).performClick();
        click(edit.findViewById(R.id.btn_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("删除成功", toast());
        back(edit, "空空如也~ 点击刷新");
    }

    @Test
    public void picksAnAddressForAnInvoice() throws Exception {
        AddressListActivity me = fromMeTab(SHENZHEN);
        // Without isCallBack, a row tap must not finish the list.
        tap(me, "姓名:李四", 0);
        assertFalse(me.isFinishing());
        // isCallBack 1 turns the list into a picker that returns the tapped address.
        AddressListActivity pick = open(new Intent(me, AddressListActivity.class).putExtra("isCallBack", 1));
        tap(pick, "姓名:李四", 0);
        assertTrue(pick.isFinishing());
        assertEquals(5, shadowOf(pick).getResultCode());
        // The picked address comes back as JSON text in the adsBean extra.
        JSONObject picked = JSON.parseObject(shadowOf(pick).getResultIntent().getStringExtra("adsBean"));
        assertEquals("李四 13900000001 科技园1号", picked.getString("shr") + " " + picked.getString("sjhm") + " " + picked.getString("jtdz"));
    }

    @Test
    public void editKeepsWhatItLoadedAndShowsRefusals() throws Exception {
        tap(fromMeTab(BEIJING), "姓名:赵六", R.id.relative_edit);
        AddAdsActivity edit = away();
        waitFor(() -> text(edit, R.id.et_recipient).equals("赵六"));
        // The default flag loaded from the record shows in the checkbox, so an unchanged save
        // keeps it.
        assertTrue(((CheckBox) edit.findViewById(R.id.img_checkBox)).isChecked());
        click(edit.findViewById(R.id.tv_right));
        assertEquals("成功", toast());
        back(edit, "姓名:赵六 电话:13900000002 地址:北京市朝阳区建国路2号 默认 编辑");
        tap(list.get(), "姓名:赵六", R.id.relative_edit);
        AddAdsActivity stale = away();
        waitFor(() -> text(stale, R.id.et_recipient).equals("赵六"));
        // Deletes the address as another device would, using the uuidxh extra the edit screen was
        // opened with.
        call("sqypt.dkfpsq.delYjdz", user, "{uuidxh:'" + stale.getIntent().getStringExtra("uuidxh") + "'}");
        click(stale.findViewById(R.id.tv_right));
        assertEquals("地址不存在", toast());
        click(stale.findViewById(R.id.btn_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("地址不存在", toast());
        // After a refused delete the edit screen stays open.
        assertFalse(stale.isFinishing());
        // Reopening with the same intent reloads the record and shows the refusal on load.
        open(stale.getIntent());
        assertEquals("地址不存在", toast());
    }
}
