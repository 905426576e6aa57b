/*
 * Exercises the main screen, its home tab and the Me tab's screens from a logged-in start, against
 * the shared gateway whose users, version and data the tests read and edit. Helpers find dialogs
 * by class, list rows by their text and intents started for a result. Gallery and Photos act as
 * content providers that serve a cached PNG, so picture picking runs without a photos app. Some
 * tests reach private fields by reflection, either to swap tab pages or to call a refresh listener
 * directly.
 */
package com.norledor.taxenterprise;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrito.loadingdialog.LoadingDialog;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.LoginActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.BasisInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.CertificationActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.PostalActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceListActivity;
import com.norledor.taxenterprise.view.subpage.fragment.OrderFragment;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.PhotoPickerDialog;
import com.norledor.taxenterprise.view.widget.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Base64;
import java.util.List;

import gateway.Accounts;
import gateway.Gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the home tab and the Me tab's jobs, from a logged-in start. */
public class ProfileTest extends AppTest {

    /** A tab page that counts the times the host shows it. */
    public static class Shown extends OrderFragment {
        /**
         * Counts onPageShow calls; tabsShowTheirPages puts two of these into MainActivity's pages
         * list.
         */
        int shows;

        @Override
        public void onPageShow() {
            shows++;
        }
    }

    /** A photos app's provider: it opens the picture but gives no row with its file. */
    public static class Photos extends Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returning no cursor leaves the screen only the content URI to read the picture from,
            // which openFile in Gallery still serves.
            return null;
        }
    }

    /** The gallery's media provider: each picture's row names its file, which it opens. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens that same file read-only; a missing file throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, matching the files the tests write.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: nothing is inserted, deleted or updated.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the image, then the picker's button, and returns the intent the screen started for its result. */
    private static Intent choose(CertificationActivity screen, int image, int button) throws Exception {
        // The picker dialog is waited for by class, and then its camera or gallery button is
        // pressed.
        click(screen.findViewById(image));
        click(dialog(PhotoPickerDialog.class).findViewById(button));
        // getNextStartedActivityForResult removes the recorded start, so each choose() sees only
        // its own.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static Intent started() {
        // Pops the next plain start, giving null when none is recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Dialog> T dialog(Class<T> type) throws Exception {
        // Both checks are needed: the latest dialog must be of the asked class and still showing,
        // so a dismissed earlier one doesn't count.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static String text(Object screen, int id) {
        // Anything that is not an Activity is cast to Dialog, so only these two kinds work.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void tab(MainActivity main, int index) {
        // Tabs are the bottom bar's children in order; index 3 is the Me tab, as meTab() uses it.
        click(((ViewGroup) main.findViewById(R.id.ll_bottom)).getChildAt(index));
    }

    private static View row(RecyclerView list, String name) {
        // Only attached children are scanned, so a row scrolled out of view is not found; callers
        // wait or scroll first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row that shows the name and taps it. */
    private static void pick(Activity screen, String name) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, name) != null);
        click(row(list, name));
    }

    /** From a logged-in start, the main screen on the Me tab once the home tab's start reply is in. */
    private static MainActivity meTab() throws Exception {
        MainActivity main = home();
        // sell_info is stored once home's start reply has been handled;
        // homeChecksTheVersionOnResume shows that it holds the user's name.
        waitFor(() -> !PreferenceUtils.getString("sell_info", "").isEmpty());
        tab(main, 3);
        return main;
    }

    /** Taps the Me tab's row and returns the screen it opens. */
    private static <T extends Activity> T me(int row) throws Exception {
        click(meTab().findViewById(row));
        return next();
    }

    @Test
    public void tabsShowTheirPages() throws Exception {
        MainActivity main = home();
        // pages is private, so reflection swaps entries 2 and 3 for counting pages before any tab
        // is clicked.
        Field field = MainActivity.class.getDeclaredField("pages");
        field.setAccessible(true);
        List<Object> pages = (List<Object>) field.get(main);
        Shown order = new Shown(), me = new Shown();
        pages.set(2, order);
        pages.set(3, me);
        ViewGroup bottom = main.findViewById(R.id.ll_bottom);
        ViewPager pager = main.findViewById(R.id.vp_myviewpage);
        // Visiting 2, 3, 1, 0 shows each counting page exactly once, and each step leaves only the
        // current tab's icon (child 1) selected.
        for (int i : new int[] {2, 3, 1, 0}) {
            tab(main, i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((Fragment) pages.get(i)).getUserVisibleHint());
            for (int t = 0; t < 4; t++) {
                assertEquals(t == i, ((ViewGroup) bottom.getChildAt(t)).getChildAt(1).isSelected());
            }
        }
        assertEquals(1, order.shows);
        assertEquals(1, me.shows);
    }

    @Test
    public void homeChecksTheVersionOnResume() throws Exception {
        // A gateway version above the app's 1.0 makes home offer an upgrade; the finally puts both
        // version fields back.
        gateway.version = "1.1";
        try {
            MainActivity main = home();
            // a browser of its own, not the stock one the app names first
            ResolveInfo own = new ResolveInfo();
            own.isDefault = true;
            own.activityInfo = new ActivityInfo();
            own.activityInfo.packageName = "org.example.browser";
            own.activityInfo.name = "org.example.browser.Browser";
            // Registering it for the download URL gives the VIEW intent an activity to resolve to.
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/taxenterprise.apk")), own);
            // With checkActivities on, starting an intent that resolves to no activity throws, so
            // the browser start below must match the registered info.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ConfirmDialog upgrade = dialog(ConfirmDialog.class);
            assertEquals("有新版本，建议升级", text(upgrade, R.id.dialog_message));
            // The upgrade offer comes as a dialog, not a toast, and the start reply has already
            // stored the seller info.
            assertNull(ShadowToast.getLatestToast());
            assertTrue(PreferenceUtils.getString("sell_info", "").contains("张三"));
            upgrade.findViewById(R.id.dialog_confirm).performClick();
            Intent browser = started();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://127.0.0.1/taxenterprise.apk", browser.getDataString());

            // Raising the minimum version to 1.1 turns the offer into a block on the next resume:
            // a tip dialog that can't be cancelled.
            gateway.minVersion = "1.1";
            // Pausing and resuming through Instrumentation runs the activity's resume path, which
            // checks the version again.
            Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnResume(main);
            TipDialog tip = dialog(TipDialog.class);
            assertEquals("当前版本已停用，请升级到1.1", text(tip, R.id.dialog_message));
            assertFalse(shadowOf(tip).isCancelable());
            tip.findViewById(R.id.dialog_confirm).performClick();
            assertEquals("http://127.0.0.1/taxenterprise.apk", started().getDataString());
        } finally {
            gateway.version = gateway.minVersion = "1.0";
        }
    }

    @Test
    public void homeOpensTheInvoiceKinds() throws Exception {
        MainActivity main = home();
        // A resume before the last start reply leaves no loading dialog behind.
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        for (int i = 0; i < 2; i++) {
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnResume(main);
        }
        // Waits until no loading dialog among all dialogs shown so far is still up.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        View online = main.findViewById(R.id.home_Online), hall = main.findViewById(R.id.home_hall);
        waitFor(() -> online.isShown() && hall.isShown());
        // Each entry starts the list with its invoiceType and also stores that type as
        // invoice_type: 1 for online, 2 for hall.
        click(online);
        Intent list = started();
        assertEquals(InvoiceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("invoiceType"));
        assertEquals("1", PreferenceUtils.getString("invoice_type", ""));
        click(hall);
        assertEquals("2", started().getStringExtra("invoiceType"));
        assertEquals("2", PreferenceUtils.getString("invoice_type", ""));
    }

    @Test
    public void signOutAsksFirst() throws Exception {
        MainActivity main = home();
        String userId = PreferenceUtils.getString("user_id", "");
        tab(main, 3);
        click(main.findViewById(R.id.btn_signOut));
        ConfirmDialog confirm = dialog(ConfirmDialog.class);
        assertEquals("确定退出？", text(confirm, R.id.dialog_message));
        // Cancelling dismisses the dialog and leaves the session, the screen and the user id as
        // they were.
        confirm.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertNull(started());
        assertFalse(main.isFinishing());
        assertEquals(userId, PreferenceUtils.getString("user_id", ""));

        click(main.findViewById(R.id.btn_signOut));
        // Confirming opens login, finishes main, clears user_id and session, and sets is_login to
        // 0.
        dialog(ConfirmDialog.class).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceUtils.getString("user_id", ""));
        assertEquals("", PreferenceUtils.getString("session", ""));
        assertEquals("0", PreferenceUtils.getString("is_login", ""));
    }

    @Test
    public void basicInfoShowsTheUser() throws Exception {
        BasisInfoActivity info = me(R.id.relative_basisInfo);
        // The fields fill in only after the user reply arrives, so a non-empty name marks the
        // screen as loaded.
        waitFor(() -> text(info, R.id.tv_name).length() > 0);
        assertEquals("广东省 深圳市 南山区", text(info, R.id.tv_province));
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("110101199003074573", text(info, R.id.tv_id));
    }

    @Test
    public void basicInfoSavesEdits() throws Exception {
        MainActivity main = meTab();
        String userId = PreferenceUtils.getString("user_id", "");
        // With the user removed from the gateway, opening the screen gives the user-not-found
        // toast; the user is put back before saving.
        JSONObject user = gateway.users.remove(userId);
        click(main.findViewById(R.id.relative_basisInfo));
        BasisInfoActivity info = next();
        assertEquals("用户不存在，请重新登录", toast());
        gateway.users.put(userId, user);
        View save = info.findViewById(R.id.btn_save);
        click(save);
        assertEquals("请选择地址", toast());
        click(info.findViewById(R.id.relative_province));
        Activity regions = next();
        // The region screen is walked through province, city and district, waiting for each row
        // because every level loads its own list; the third pick finishes it.
        pick(regions, "浙江省");
        pick(regions, "杭州市");
        pick(regions, "西湖区");
        assertTrue(regions.isFinishing());
        // result() passes the region screen's result back to the info screen.
        result(info, regions);
        assertEquals("浙江省 杭州市 西湖区", text(info, R.id.tv_province));
        // Save checks the address, then the name, then the ID number, with one toast at a time.
        click(save);
        assertEquals("请输入姓名", toast());
        ((TextView) info.findViewById(R.id.tv_name)).setText("李四");
        click(save);
        assertEquals("请输入身份证号码", toast());
        ((TextView) info.findViewById(R.id.tv_id)).setText("330106198001011234");
        ((TextView) info.findViewById(R.id.tv_bank)).setText("杭州银行");
        click(save);
        assertEquals("成功", toast());
        // The chosen province's code is stored locally as province_code.
        assertEquals("330000", PreferenceUtils.getString("province_code", ""));

        // Reopening reads back what the save sent, including the bank name, which had no check.
        click(main.findViewById(R.id.relative_basisInfo));
        BasisInfoActivity again = next();
        waitFor(() -> text(again, R.id.tv_name).length() > 0);
        assertEquals("浙江省 杭州市 西湖区", text(again, R.id.tv_province));
        assertEquals("李四", text(again, R.id.tv_name));
        assertEquals("330106198001011234", text(again, R.id.tv_id));
        assertEquals("杭州银行", text(again, R.id.tv_bank));
    }

    @Test
    public void basicInfoAsksForARegionWhenTheUserHasNone() throws Exception {
        MainActivity main = meTab();
        // Accounts.place with nulls leaves the stored user without a region, so the field shows
        // empty and save asks for an address.
        Accounts.place(gateway.users.get(PreferenceUtils.getString("user_id", "")), null, null, null);
        click(main.findViewById(R.id.relative_basisInfo));
        BasisInfoActivity info = next();
        waitFor(() -> text(info, R.id.tv_name).length() > 0);
        assertEquals("", text(info, R.id.tv_province));
        click(info.findViewById(R.id.btn_save));
        assertEquals("请选择地址", toast());
    }

    @Test
    public void aReplyCutOffMidwayEndsTheWait() throws Exception {
        MainActivity main = meTab();
        // A backlog of 1 on the loopback address is enough for the single request the app's next
        // call sends to this socket.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("gateway.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    StringBuilder head = new StringBuilder();
                    // Reads one byte at a time up to the blank line that ends the request headers.
                    while (head.indexOf("\r\n\r\n") < 0) {
                        head.append((char) in.read());
                    }
                    // The case-insensitive, dot-all pattern pulls the Content-Length digits out of
                    // the headers, and that many body bytes are read, so the whole request is
                    // consumed before the reply.
                    in.readNBytes(Integer.parseInt(head.toString().replaceAll("(?is).*content-length: *(\\d+).*", "$1")));
                    // the gateway's connection drops after three of the hundred bytes it announced
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".getBytes());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).start();
            click(main.findViewById(R.id.relative_basisInfo));
            BasisInfoActivity info = next();
            // The request leaves getCalls() even though the body was cut short, and no loading
            // dialog stays up.
            waitFor(() -> info.getCalls().isEmpty());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void certificationUploadsThreeImages() throws Exception {
        CertificationActivity screen = me(R.id.relative_certification);
        View save = screen.findViewById(R.id.btn_save);
        click(save);
        // With no pictures chosen, save asks for the ID card first.
        assertEquals("请选择身份证", toast());

        click(screen.findViewById(R.id.img_positive));
        click(dialog(PhotoPickerDialog.class).findViewById(R.id.dialog_camera));
        // The camera button asks for the camera permission before it opens the camera.
        String[] camera = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, camera[0]);
        // An interrupted request delivers no results and does nothing.
        screen.onRequestPermissionsResult(1002, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // 1002 is the camera's request code; once granted, the screen shows a toast and starts the
        // capture intent.
        screen.onRequestPermissionsResult(1002, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("权限已开启", toast());
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture result carries a bitmap in the data extra, which becomes the image's
        // drawable.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
        assertTrue(((ImageView) screen.findViewById(R.id.img_positive)).getDrawable() instanceof BitmapDrawable);
        click(save);
        // One side of the card is not enough: save still asks for the ID card.
        assertEquals("请选择身份证", toast());

        Robolectric.setupContentProvider(Gallery.class, "gallery");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.parse("content://gallery" + photo.getAbsolutePath()));
        // With read access granted in advance, the gallery button starts the pick intent at once
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent gallery = choose(screen, R.id.img_negative, R.id.dialog_gallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertTrue(((ImageView) screen.findViewById(R.id.img_negative)).getDrawable() instanceof BitmapDrawable);
        click(save);
        assertEquals("请选择自拍照", toast());
        // The same picked file serves as the head picture.
        shadowOf(screen).receiveResult(choose(screen, R.id.img_head, R.id.dialog_gallery), Activity.RESULT_OK, picked);

        click(save);
        assertEquals("成功", toast());
        assertTrue(screen.isFinishing());
        JSONObject user = gateway.users.get(PreferenceUtils.getString("user_id", ""));
        // The gateway marks the user as verified and keeps each picture Base64-encoded under smxx.
        assertEquals("true", user.getString("sfysmrz"));
        for (String image : new String[] {"sfzzmz", "sfzfmz", "htcjtx"}) {
            byte[] jpeg = Base64.getDecoder().decode(user.getJSONObject("smxx").getString(image));
            // Each picture decodes to JPEG: its first two bytes combine as 0xFF << 8 | 0xD8 =
            // 0xFFD8, the JPEG start-of-image marker.
            assertEquals(image, 0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        }
    }

    @Test
    public void certificationTakesPhotosWithNoFilePath() throws Exception {
        CertificationActivity screen = me(R.id.relative_certification);
        Robolectric.setupContentProvider(Photos.class, "photos");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.parse("content://photos" + photo.getAbsolutePath()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // All three pictures come through the provider whose query returns no cursor, and save
        // still succeeds.
        for (int image : new int[] {R.id.img_positive, R.id.img_negative, R.id.img_head}) {
            shadowOf(screen).receiveResult(choose(screen, image, R.id.dialog_gallery), Activity.RESULT_OK, picked);
        }
        click(screen.findViewById(R.id.btn_save));
        assertEquals("成功", toast());
    }

    @Test
    public void certificationOffersSettingsWhenDenied() throws Exception {
        CertificationActivity screen = me(R.id.relative_certification);
        click(screen.findViewById(R.id.img_head));
        click(dialog(PhotoPickerDialog.class).findViewById(R.id.dialog_gallery));
        String[] read = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, read[0]);
        // 1001 is the request code for read access; a denial brings up a prompt to open the app's
        // settings.
        screen.onRequestPermissionsResult(1001, read, new int[] {PackageManager.PERMISSION_DENIED});
        ConfirmDialog prompt = dialog(ConfirmDialog.class);
        assertEquals("是否跳转至设置页面？", text(prompt, R.id.dialog_message));
        prompt.findViewById(R.id.dialog_confirm).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this package's details page through a package: URI.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // Coming back from settings without the permission shows a fresh prompt, a new dialog
        // object.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ConfirmDialog again = dialog(ConfirmDialog.class);
        assertNotSame(prompt, again);
        again.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        // After the grant, coming back from settings gives the permission-enabled toast.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("相关权限已开启", toast());
    }

    @Test
    public void settingsShowTheVersion() throws Exception {
        Activity settings = me(R.id.relative_setting);
        assertEquals("1.0", text(settings, R.id.tv_version));
        click(settings.findViewById(R.id.relative_resetPsw));
        // Reset password and help both answer with the same not-yet-available toast.
        assertEquals("敬请期待", toast());
        click(settings.findViewById(R.id.relative_help));
        assertEquals("敬请期待", toast());
    }

    @Test
    public void settingsChooseTheDefaultHall() throws Exception {
        JSONArray halls = Gateway.data("halls.json");
        Activity settings = me(R.id.relative_setting);
        click(settings.findViewById(R.id.relative_postal));
        PostalActivity postal = next();
        RecyclerView list = postal.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = postal.findViewById(R.id.refreshLayout);
        // The first page holds 30 halls.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        // A next page that fails is asked for again.
        System.setProperty("gateway.url", "http://localhost:1/");
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> postal.getCalls().isEmpty());
        System.setProperty("gateway.url", gateway.url());
        assertTrue(refresh.autoLoadMore());
        // After the retry, the list holds every hall in halls.json.
        waitFor(() -> list.getAdapter().getItemCount() == halls.size());
        // Scrolling to the end binds the last row, so row() can find it by its wdMc name.
        list.scrollToPosition(halls.size() - 1);
        waitFor(() -> row(list, halls.getJSONObject(halls.size() - 1).getString("wdMc")) != null);
        // One more load starts. After a real-time pause and a looper run, its outcome has been
        // handled, and the layout then refuses further loads.
        assertTrue(refresh.autoLoadMore());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.autoLoadMore());

        list.scrollToPosition(0);
        // The listener field is private in SwipeRefreshLayout. Calling onRefresh directly reloads
        // as a pull-down would, bringing the list back to one page of 30.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        JSONObject hall = halls.getJSONObject(1);
        // Picking hall 1 finishes the postal screen. Its result shows the hall name in settings,
        // and the gateway saves the hall's wdDm code as the user's mrdt.
        pick(postal, hall.getString("wdMc"));
        assertTrue(postal.isFinishing());
        result(settings, postal);
        assertEquals(hall.getString("wdMc"), text(settings, R.id.tv_postal));
        assertEquals("成功", toast());
        assertEquals(hall.getString("wdDm"), gateway.users.get(PreferenceUtils.getString("user_id", "")).getString("mrdt"));
    }
}
