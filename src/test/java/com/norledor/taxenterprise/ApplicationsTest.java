/*
 * Drives the invoice-application screens under Robolectric against the gateway inherited from
 * AppTest. apply() saves applications through send() and returns the gateway's stored record.
 * Tests then edit that record in place, or pass it to gateway.invoices.ship and pay, to put it in
 * another state before the list is opened. Screens are read only after settle(), which waits for
 * the activity's pending calls to drain and then runs the main looper, so rows reflect every
 * reply. The h1600dp qualifier gives the RecyclerView a tall window, so row() finds laid-out
 * holders for the first positions without scrolling.
 */
package com.norledor.taxenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.AbnormalActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.DeedActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.ExpressInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.GoodsListActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceDetailActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceListActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceTypeActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.OpenInvoiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice applications: the list with its filters and pages, delete, parcels, detail, goods, payment, problem reports. */
@Config(qualifiers = "h1600dp")
public class ApplicationsTest extends AppTest {

    /** The phone's clock reads today's date (Robolectric's starts in 1970). */
    @Before
    public void setClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Saves an application as the VAT form does (sqypt.dkfpsq.save, dtdk.save for the hall); goods are "name,price,count". */
    private static JSONObject apply(boolean hall, String... goods) throws Exception {
        // apply() reads the stored user id, so every test here calls home() before it; the same id
        // keys gateway.invoices.applications below.
        String userId = PreferenceUtils.getString("user_id", "");
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        content.setGmf_mc("北京华瑞商贸有限公司");
        content.setGmf_nsrsbh("91110105MA01B2C3D4");
        content.setXsf_mc("张三");
        content.setXsfdh("13800138000");
        // These two amounts add to 3.70; with the 12.00 mailing fee that makes the 15.70 that
        // paysFromTheDetail expects the payment dialog to show.
        content.setYbtse("3.30");
        content.setYbtdsse("0.40");
        List<DetailsBean> lines = new ArrayList<>();
        double total = 0;
        for (String line : goods) {
            // Each goods string needs three comma-separated parts: "大米,56.5,2" gives name 大米,
            // price 56.5 and count 2, and a string with fewer parts throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = line.split(",");
            DetailsBean detail = new DetailsBean();
            detail.setMc(parts[0]);
            detail.setDj(parts[1]);
            detail.setSl(parts[2]);
            detail.setDw("袋");
            // The line amount is stored as Java's double text: 56.5 * 2 gives "113.0" and 30 * 1
            // gives "30.0". The goods list shows this as is, while the detail screen shows 113.00.
            detail.setTotalPrice("" + Double.parseDouble(parts[1]) * Double.parseDouble(parts[2]));
            total += Double.parseDouble(detail.getTotalPrice());
            lines.add(detail);
        }
        // The total is the sum of the line amounts, again as double text: the two lines 大米 and 面粉
        // give "143.0", a single 25 * 4 line gives "100.0", and 99.9 * 1 gives "99.9".
        content.setSjhjxx("" + total);
        content.setDetails(lines);
        // The hall flag only picks the save command; the content sent is the same for both.
        send(hall ? "sqypt.dkfpsq.dtdk.save" : "sqypt.dkfpsq.save", userId, content);
        // Index 0 is taken to be the application just saved. The record is the gateway's own
        // object, so listFiltersByModeStatusAndDate can back-date one by putting sqrq on it, and
        // the list later filters on that date.
        return gateway.invoices.applications.get(userId).get(0);
    }

    /** Waits until every reply the screen asked for has arrived, then lets it lay out. */
    private static <T extends Activity> T settle(T screen) throws Exception {
        // getCalls() holds the requests the screen still waits on; once it is empty, idle() runs
        // the main-looper tasks that the replies posted, such as adapter updates.
        waitFor(() -> ((BaseActivity) screen).getCalls().isEmpty());
        idle();
        return screen;
    }

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Confirms the picker dialog the view opens with the option or date set. */
    private static void pick(Activity screen, int id, Object choice) {
        click(screen, id);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // DatePicker months count from 0, so LocalDate 2020-01-01 becomes updateDate(2020, 0, 1).
        if (choice instanceof LocalDate) {
            LocalDate date = (LocalDate) choice;
            find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        } else {
            // Any other choice must be an Integer holding the option's index in the NumberPicker,
            // such as 3 for the shipped status or 1 for the hall mode.
            find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue((Integer) choice);
        }
        // The choice takes effect only when the positive button is clicked, which is when
        // listRefusesBadDates sees its toasts.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Presses a button of the dialog shown last (ConfirmDialog, PayResultDialog) and returns its message. */
    private static String answer(int button) throws Exception {
        // The dialog may appear only after a reply arrives, so this waits for the wanted button
        // instead of reading whatever dialog is latest right now.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is read before the click, because the click may dismiss the dialog.
        String message = ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
        click(dialog.findViewById(button));
        return message;
    }

    /** The invoice list as the home screen's online entry opens it. */
    private static InvoiceListActivity list(Activity home) throws Exception {
        // The online entry opens the list with invoiceType 1 (see homeOpensTheInvoiceKinds), which
        // is why a freshly opened list shows only non-hall applications.
        waitFor(() -> home.findViewById(R.id.home_Online).getVisibility() == View.VISIBLE);
        click(home, R.id.home_Online);
        InvoiceListActivity list = settle(next());
        // Toasts raised while the list loaded are cleared, so a later toast() reads only what the
        // test's own actions produce.
        ShadowToast.reset();
        return list;
    }

    private static RecyclerView rowsOf(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static int count(Activity screen) {
        return rowsOf(screen).getAdapter().getItemCount();
    }

    /** The intent of the activity the app started last, not opened. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> rows(Activity screen) {
        return texts(rowsOf(screen));
    }

    private static View row(Activity screen, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // this works only for rows on screen.
        return rowsOf(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static InvoiceDetailActivity detail(InvoiceListActivity list, int position) throws Exception {
        click(row(list, position));
        return settle(next());
    }

    @Test
    public void listFiltersByModeStatusAndDate() throws Exception {
        Activity home = home();
        JSONObject old = apply(false, "大米,56.5,2");
        // Back-dating this record puts it before the 2020-01-01 start date chosen below, so that
        // filter leaves it out.
        old.put("sqrq", "2019-05-01");
        JSONObject shipped = apply(false, "面粉,30,1");
        apply(false, "茶叶,99.9,1");
        apply(true, "打印纸,25,4");
        // Shipping one application gives it status option 3 and a tracking-info action on its row.
        gateway.invoices.ship(shipped.getString("dksquuid"), "EMS1001");
        InvoiceListActivity list = list(home);
        // Four applications exist, but the hall one is not counted, because the list opened in
        // online mode.
        assertEquals(3, count(list));
        assertTrue(rows(list).containsAll(Arrays.asList("货物名称:茶叶", "价税合计:￥99.9", "购货方名称:北京华瑞商贸有限公司", "已申请未扣款")));

        // Picking only changes the filter shown; the rows change once btn_choose runs the query
        // and settle() has its reply.
        pick(list, R.id.relative_status, 3);
        assertEquals("已发件", text(list, R.id.tv_status));
        click(list, R.id.btn_choose);
        assertEquals(Arrays.asList("货物名称:面粉", "申请日期:" + LocalDate.now(), "购货方名称:北京华瑞商贸有限公司", "价税合计:￥30.0", "已发件", "物流信息"),
                rows(settle(list)));

        // Status option 0 clears the status filter, leaving the date as the only filter: 面粉 and 茶叶
        // remain, and the 2019-05-01 大米 is dropped.
        pick(list, R.id.relative_status, 0);
        pick(list, R.id.img_start_date, LocalDate.of(2020, 1, 1));
        assertEquals("2020-01-01", text(list, R.id.tv_start_date));
        click(list, R.id.btn_choose);
        assertEquals(2, count(settle(list)));
        assertFalse(rows(list).contains("货物名称:大米"));

        // Option 1 of the mode picker is the hall mode. Choosing it hides the pay-status filter,
        // and the query then returns the single hall application.
        pick(list, R.id.relative_wayOpen, 1);
        assertEquals("大厅代开", text(list, R.id.tv_wayOpen));
        assertEquals(View.GONE, list.findViewById(R.id.payStatus).getVisibility());
        click(list, R.id.btn_choose);
        assertEquals("货物名称:打印纸", rows(settle(list)).get(0));
        assertEquals(1, count(list));
    }

    @Test
    public void listPagesAndShowsEmpty() throws Exception {
        Activity home = home();
        // Twelve applications make one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            apply(false, "大米," + i + ",1");
        }
        InvoiceListActivity list = list(home);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertEquals(10, count(list));
        // A next page that fails is asked for again.
        System.setProperty("gateway.url", "http://localhost:1/");
        // The load aimed at localhost port 1 fails, yet autoLoadMore still reports that a load was
        // started.
        assertTrue(refresh.autoLoadMore());
        settle(list);
        System.setProperty("gateway.url", gateway.url());
        // With the gateway address back, the same second page is asked for again, and it brings
        // the count to 12.
        assertTrue(refresh.autoLoadMore());
        assertEquals(12, count(settle(list)));
        assertTrue(refresh.autoLoadMore());
        assertFalse(refresh.autoLoadMore());
        // A new query starts again from page one.
        click(list, R.id.btn_choose);
        assertEquals(10, count(settle(list)));
        assertTrue(refresh.autoLoadMore());
        assertEquals(12, count(settle(list)));
        // No hall applications exist, so the hall query returns none and the adapter shows its
        // single empty-state row.
        pick(list, R.id.relative_wayOpen, 1);
        click(list, R.id.btn_choose);
        assertEquals(Arrays.asList("空空如也~ 点击刷新"), rows(settle(list)));
    }

    @Test
    public void listRefusesBadDates() throws Exception {
        InvoiceListActivity list = list(home());
        // A start date after today is refused with a toast, and the start stays at its default of
        // 2018-01-01.
        pick(list, R.id.img_start_date, LocalDate.now().plusDays(1));
        assertEquals("开始日期不得晚于当前时间", toast());
        assertEquals("2018-01-01", text(list, R.id.tv_start_date));
        pick(list, R.id.img_start_date, LocalDate.of(2020, 1, 1));
        // An end date before the chosen 2020-01-01 start is refused, and the end stays at its
        // default of 2050-01-01.
        pick(list, R.id.img_end_date, LocalDate.of(2019, 12, 31));
        assertEquals("结束日期不得早于开始时间", toast());
        assertEquals("2050-01-01", text(list, R.id.tv_end_date));
        ((TextView) list.findViewById(R.id.tv_end_date)).setText("");
        // The end field was blanked by hand, so the query stops at the empty-end check and is
        // never sent, as the empty getCalls() shows.
        click(list, R.id.btn_choose);
        assertEquals("结束日期不得为空", toast());
        assertTrue(list.getCalls().isEmpty());
    }

    @Test
    public void endDateIsCheckedAgainstTheShownStart() throws Exception {
        Activity home = home();
        apply(false, "大米,56.5,2").put("sqrq", "2019-05-01");
        apply(false, "面粉,30,1");
        InvoiceListActivity list = list(home);
        // The refused start leaves 2018-01-01 shown. The end date is checked against that value,
        // not against the refused tomorrow, so today is accepted.
        pick(list, R.id.img_start_date, LocalDate.now().plusDays(1));
        assertEquals("开始日期不得晚于当前时间", toast());
        pick(list, R.id.img_end_date, LocalDate.now());
        assertEquals(Arrays.asList("2018-01-01", LocalDate.now().toString()),
                Arrays.asList(text(list, R.id.tv_start_date), text(list, R.id.tv_end_date)));
        click(list, R.id.btn_choose);
        // The range from 2018-01-01 to today covers both the 2019-05-01 record and today's, giving
        // 2.
        assertEquals(2, count(settle(list)));
    }

    @Test
    public void deletesAnApplication() throws Exception {
        Activity home = home();
        JSONObject application = apply(false, "大米,50,1");
        InvoiceListActivity list = list(home);
        // tv_delete holds the row's action: delete for an unshipped application, tracking info for
        // a shipped one (see tracksAParcel).
        TextView delete = row(list, 0).findViewById(R.id.tv_delete);
        assertEquals("删除申请单", delete.getText().toString());
        click(delete);
        // Cancelling keeps the application; only the confirm button deletes it, both on screen and
        // in the gateway.
        assertEquals("确认删除订单？", answer(R.id.dialog_cancel));
        assertEquals(1, count(settle(list)));
        click(delete);
        answer(R.id.dialog_confirm);
        assertEquals(0, count(settle(list)));
        assertTrue(gateway.invoices.applications.get(application.getString("userId")).isEmpty());
    }

    @Test
    public void tracksAParcel() throws Exception {
        Activity home = home();
        gateway.invoices.ship(apply(false, "面粉,30,1").getString("dksquuid"), "EMS1002");
        InvoiceListActivity list = list(home);
        TextView track = row(list, 0).findViewById(R.id.tv_delete);
        assertEquals("物流信息", track.getText().toString());
        click(track);
        ExpressInfoActivity express = settle(next());
        // The tracking number given to ship() reaches the express screen as the kddh extra.
        assertEquals("EMS1002", express.getIntent().getStringExtra("kddh"));
        assertEquals(1, count(express));
        assertEquals("已收寄", rows(express).get(0));
        assertTrue(rows(express).get(1).endsWith("】税务机关已交寄发票"));
    }

    @Test
    public void showsTheDetail() throws Exception {
        Activity home = home();
        apply(true, "打印纸,25,4");
        gateway.invoices.pay(apply(false, "茶叶,99.9,1").getString("dksquuid"));
        apply(false, "大米,56.5,2", "面粉,30,1");
        InvoiceListActivity list = list(home);
        // Rows keep the mode they were listed in until the next query.
        pick(list, R.id.relative_wayOpen, 1);
        // Row 0 is the last application saved, the two-line one, so the list shows newest first.
        // It still opens as listed in online mode, even though the hall option was just picked.
        InvoiceDetailActivity detail = detail(list, 0);
        // Line amounts show two decimals here (113.00, 30.00), while the total keeps the double
        // text 143.0. The button reads 缴费 because this application is unpaid.
        assertEquals(Arrays.asList("北京华瑞商贸有限公司", "91110105MA01B2C3D4", "张三", "13800138000",
                "大米", "2", "56.5", "113.00", "面粉", "1", "30", "30.00", "143.0", "缴费"),
                texts((View) detail.findViewById(R.id.tv_buyerName).getParent()));
        assertEquals(View.GONE, detail.findViewById(R.id.img_zxing).getVisibility());
        // Row 1 is the paid 茶叶 application, whose button turns to problem handling instead of
        // payment.
        assertEquals("异常处理", text(detail(list, 1), R.id.btn_save));

        pick(list, R.id.relative_wayOpen, 1);
        click(list, R.id.btn_choose);
        // After a hall query, the detail has no action button and shows a QR image, and the single
        // hall line's total is 25 * 4 = 100.0.
        detail = detail(settle(list), 0);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_save).getVisibility());
        assertEquals("打印纸", text(detail, R.id.cargo_name));
        assertEquals("100.0", text(detail, R.id.total_priceTax));
        ImageView qr = detail.findViewById(R.id.img_zxing);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void listsAllGoodsLines() throws Exception {
        Activity home = home();
        apply(false, "大米,56.5,2", "面粉,30,1", "茶叶,99.9,1");
        InvoiceDetailActivity detail = detail(list(home), 0);
        // The second child of the goods area opens the full goods list.
        click(((ViewGroup) detail.findViewById(R.id.linear_cargo)).getChildAt(1));
        GoodsListActivity goods = settle(next());
        assertEquals(3, count(goods));
        // Each goods row gives five texts; the first five are 大米's name, price, count, unit and
        // amount, 56.5 * 2 = 113.0.
        assertEquals(Arrays.asList("名称：大米", "单价：56.5", "数量：2", "单位：袋", "金额：113.0"), rows(goods).subList(0, 5));
    }

    /** Lets the UnionPay stand-in answer the detail's payment. */
    private static void unionPay(Activity detail) throws Exception {
        // The detail started the payment activity for a result. Opening that intent runs the
        // payment screen, and its recorded result code and intent are then delivered back to the
        // detail.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity pay = open(intent);
        shadowOf(detail).receiveResult(intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
    }

    @Test
    public void paysFromTheDetail() throws Exception {
        Activity home = home();
        apply(false, "大米,56.5,2");
        InvoiceListActivity list = list(home);
        InvoiceDetailActivity detail = detail(list, 0);
        click(detail, R.id.btn_save);
        // The confirm dialog shows 3.30 + 0.40 + 12.00 = 15.70 and names the 12.00 mailing fee;
        // confirming starts the payment.
        assertEquals("本次支付金额为15.70元,其中包含邮寄费用12.00元,是否确认支付？", answer(R.id.dialog_confirm));
        unionPay(settle(detail));
        // With the payment result at "fail", a failure dialog appears, and closing it finishes the
        // detail.
        assertEquals("支付失败！", answer(R.id.dialog_close));
        assertTrue(detail.isFinishing());

        // The result is "success" only inside this block; the finally puts "fail" back, so other
        // tests see a failed payment.
        UPPayAssistEx.setPayResultForTest("success");
        try {
            // The detail is reopened from the list, since the first one has finished.
            detail = detail(list, 0);
            click(detail, R.id.btn_save);
            answer(R.id.dialog_confirm);
            unionPay(settle(detail));
            assertEquals("支付成功！", answer(R.id.dialog_confirm));
        } finally {
            UPPayAssistEx.setPayResultForTest("fail");
        }
    }

    @Test
    public void reportsAProblem() throws Exception {
        Activity home = home();
        JSONObject application = apply(false, "大米,56.5,2");
        // A paid application's detail button opens the problem report instead of payment.
        gateway.invoices.pay(application.getString("dksquuid"));
        InvoiceDetailActivity detail = detail(list(home), 0);
        click(detail, R.id.btn_save);
        AbnormalActivity abnormal = settle(next());
        // The contact phone is filled in from the seller phone that apply() set.
        assertEquals("13800138000", text(abnormal, R.id.et_phone));
        click(abnormal, R.id.btn_submit);
        assertEquals("请输入具体说明", toast());
        TextView description = abnormal.findViewById(R.id.et_description);
        description.setText("发票丢失");
        click(abnormal, R.id.btn_submit);
        // 发票丢失 has four characters, one short of the five the form needs.
        assertEquals("具体说明不得少于5个字符", toast());
        // radioButton2 picks the problem type that is stored as cllx "2".
        click(abnormal, R.id.radioButton2);
        description.setText("发票在邮寄中丢失");
        click(abnormal, R.id.btn_submit);
        settle(abnormal);
        assertEquals("成功", toast());
        // The gateway keeps the report on the application record under yccl.
        JSONObject report = application.getJSONObject("yccl");
        assertEquals(Arrays.asList("发票在邮寄中丢失", "2", "13800138000"), Arrays.asList(report.get("sqsm"), report.get("cllx"), report.get("lxrsjhm")));
        // The list it opens has no invoiceType: "申请开票" leads to the VAT form.
        InvoiceListActivity list = settle(next());
        click(list, R.id.tv_right);
        Intent form = started();
        assertEquals(OpenInvoiceActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("invoiceType"));

        // Reopening the report shows the saved text and type, and a second submit asks before
        // resending.
        click(detail, R.id.btn_save);
        abnormal = settle(next());
        assertEquals("发票在邮寄中丢失", text(abnormal, R.id.et_description));
        assertTrue(((android.widget.RadioButton) abnormal.findViewById(R.id.radioButton2)).isChecked());
        click(abnormal, R.id.btn_submit);
        assertEquals("您已提交过异常申请，是否重新提交？", answer(R.id.dialog_cancel));
        // Cancelling that question sends no request.
        assertTrue(abnormal.getCalls().isEmpty());
        // With the gateway address unreachable, confirming the resend ends in the network-error
        // toast.
        System.setProperty("gateway.url", "http://localhost:1/");
        click(abnormal, R.id.btn_submit);
        answer(R.id.dialog_confirm);
        assertEquals("请检查网络", toast());
    }

    @Test
    public void categoriesOpenTheirListsAndForms() throws Exception {
        InvoiceTypeActivity types = open(new Intent(home(), InvoiceTypeActivity.class));
        // The VAT category opens a list whose tv_right starts OpenInvoiceActivity with invoiceType
        // 1.
        click(types, R.id.relative_vatInvoice);
        click(settle(next()), R.id.tv_right);
        Intent form = started();
        assertEquals(OpenInvoiceActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("invoiceType"));
        // The rental category's list starts DeedActivity from btn_new instead.
        click(types, R.id.relative_rentalInvoice);
        click(settle(next()), R.id.btn_new);
        assertEquals(DeedActivity.class.getName(), started().getComponent().getClassName());
    }
}
