/*
 * Drives the rental invoice flow in Robolectric from the home screen through the invoice list, the
 * deed list, a new or existing deed, the billing form and the review, which then issues by QR code
 * or sends online and pays. The helpers chain together: deeds() keeps the invoice list in a field
 * that reopen() and the QR test reuse, while newDeed() and bill() each return the activity that
 * comes next. choose() confirms the review's dialog. Replies are awaited through idle(), which
 * waits until no loading dialog is showing. Most tests build on a deed made by rent(), so their
 * later checks rely on what earlier steps submitted.
 */
package com.norledor.taxenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorrito.loadingdialog.LoadingDialog;
import com.norledor.taxenterprise.bean.PrivateRentalBean;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddAdsActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.AddPropertyInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.AdditionalInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.DeedActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceListActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.SubmitOrderActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.VATInvoiceDetailActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rental invoices: the deed list, a new deed, the billing period and rent, the review, QR code or online delivery. */
public class RentalTest extends AppTest {
    /**
     * Toasts the new-deed form gives, in the order its checks run; entry i matches step i in
     * newDeed, so both lists must keep the same order and length (ten each).
     */
    private static final String[] STOPS = {"购货方信息不全，请补充", "开始时间不得为空", "结束时间不得为空", "合同编号不得为空",
            "合同金额不得为空", "坐落地不得为空", "省简称不得为空", "地址简称不得为空", "房产证号不得为空", "产权时间不得为空"};
    /**
     * Set by deeds(); reopen() and issuesByQrCodeOrOnline go back to this same list after later
     * screens are opened.
     */
    private InvoiceListActivity invoices;

    /**
     * Lets form steps be lambdas that throw checked exceptions, which Runnable cannot.
     */
    interface Step {
        void run() throws Exception;
    }

    /** From a logged-in start through 申请开票 in mode "2" to the loaded deed list. */
    private DeedActivity deeds() throws Exception {
        // The hall entry is only clicked once it is visible, since the home screen shows it later.
        MainActivity main = home();
        View hall = main.findViewById(R.id.home_hall);
        waitFor(() -> hall.getVisibility() == View.VISIBLE);
        hall.performClick();
        invoices = next();
        return reopen();
    }

    /** 申请开票 again on the invoice list. */
    private DeedActivity reopen() throws Exception {
        click(invoices, R.id.btn_new);
        // The deed list loads on opening, so the loading dialogs are awaited before the list is
        // returned.
        DeedActivity deeds = next();
        idle();
        return deeds;
    }

    /** Waits for the replies the loading dialogs wait for. */
    private static void idle() throws Exception {
        // Checks every shown dialog, not only the latest, because a newer dialog can sit over a
        // loading one that is still open.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the date picker under the view and confirms the date. */
    private static void pickDate(Activity activity, int id, String date) {
        click(activity, id);
        AlertDialog picker = (AlertDialog) dialog();
        LocalDate day = LocalDate.parse(date);
        // DatePicker months start at zero, so a date of 2025-01-01 is set as year 2025, month 0,
        // day 1.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        positive();
    }

    /** The positive button of the picker dialog shown last. */
    private static void positive() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the picker's date callback reach the form before the caller
        // reads its toast or fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The looper is run first so the list has laid out its rows; otherwise the view holder at
        // that position is null and the click throws.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int rows(Activity activity) {
        // Counts adapter items, not laid-out children, so rows that are off screen still count.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** 新增 on the deed list, the form filled (its toasts checked on the way when stops), 下一步. */
    private AdditionalInfoActivity newDeed(DeedActivity deeds, boolean stops, int... radios) throws Exception {
        click(deeds, R.id.tv_right);
        AddPropertyInfoActivity form = next();
        // The new-deed path stores "1" under preference key "0"; usesExistingDeed expects "0"
        // under the same key after an existing deed is taken.
        assertEquals("1", PreferenceUtils.getString("0", ""));
        // The buyer is chosen by searching for a keyword and taking the result in the second row,
        // which is then handed back to the form as an activity result.
        List<Step> steps = Arrays.asList(() -> {
            click(form, R.id.buyerInfo);
            Activity search = next();
            EditText keyword = search.findViewById(R.id.et_search);
            keyword.setText("北京");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            tap(search, 1);
            result(form, search);
        }, () -> pickDate(form, R.id.img_start_date, "2025-01-01"), () -> pickDate(form, R.id.img_end_date, "2027-12-31"),
                () -> type(form, R.id.et_htbh, "HT2025001"), () -> type(form, R.id.et_htje, "36000"),
                () -> type(form, R.id.et_zl, "望京西路1号"), () -> type(form, R.id.et_sjc, "京"), () -> type(form, R.id.et_dzjc, "朝"),
                () -> type(form, R.id.et_fcz, "0123456"), () -> type(form, R.id.et_yearth, "2020"));
        for (int i = 0; i < steps.size(); i++) {
            // With stops set, next step is pressed before each field is filled, so every check in
            // turn must refuse with its own toast; for example, with only the buyer filled, the
            // toast must be the start-time one.
            if (stops) {
                click(form, R.id.btn_nextStep);
                assertEquals(STOPS[i], toast());
            }
            steps.get(i).run();
        }
        // Radio ids given by the caller change the deed's type; without any, the form keeps its
        // defaults.
        for (int radio : radios) {
            click(form, radio);
        }
        click(form, R.id.btn_nextStep);
        return next();
    }

    /** The billing period and rent, then 下一步 to the review. */
    private static VATInvoiceDetailActivity bill(AdditionalInfoActivity info, String from, String to, String rent) throws Exception {
        pickDate(info, R.id.img_start_date, from);
        pickDate(info, R.id.img_end_date, to);
        type(info, R.id.et_unitPrice, rent);
        click(info, R.id.btn_save);
        return next();
    }

    /** 保存/缴款 on the review: the dialog offers the one choice, taken. */
    private static void choose(VATInvoiceDetailActivity review, String choice) throws Exception {
        click(review, R.id.btn_save);
        TextView positive = dialog().findViewById(R.id.dialog_confirm);
        assertEquals(choice, positive.getText().toString());
        positive.performClick();
        idle();
    }

    /** A new deed billed for January to June and issued by QR code: an application at the hall. */
    private VATInvoiceDetailActivity rent(DeedActivity deeds) throws Exception {
        // The January to June period used here is the one gatewayRefusesTheReview later overlaps.
        VATInvoiceDetailActivity review = bill(newDeed(deeds, false), "2025-01-01", "2025-06-30", "3150");
        choose(review, "生成二维码");
        return review;
    }

    /** Taps the deed and confirms the dialog. */
    private static AdditionalInfoActivity useDeed(DeedActivity deeds, int position) throws Exception {
        tap(deeds, position);
        // Tapping a deed asks for confirmation first; only the confirm button leads to the billing
        // form.
        dialog().findViewById(R.id.dialog_confirm).performClick();
        return next();
    }

    /** Pulls the list down as a finger would, far enough to refresh, and waits for the reload. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: the press at 10, a short move to 60 that starts
        // the drag, then a long move to 900 that carries it past the distance that triggers a
        // refresh.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}};
        for (int[] move : moves) {
            // Every event reuses one time for its down and event time, at x 100 with no meta
            // state.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 100, move[1], 0));
        }
        assertTrue(layout.isRefreshing());
        // The spinner (the last child) starts the reload when its animation ends; Robolectric's animation
        // runner never tells the view so.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is taken as the layout's last child, as the comment above says.
        end.invoke(layout.getChildAt(layout.getChildCount() - 1));
        waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void listsDeedsAndRefreshes() throws Exception {
        DeedActivity deeds = deeds();
        // The deed list starts empty; the one row after refreshing is the deed rent() created.
        assertEquals(0, rows(deeds));
        rent(deeds);
        pull(deeds.findViewById(R.id.refreshLayout));
        pull(deeds.findViewById(R.id.refreshLayout));
        assertEquals(1, rows(deeds));
        // Each line of the row is built from a field typed in newDeed: contract number,
        // certificate number, both contract dates, location and amount.
        assertEquals(Arrays.asList("合同编号：HT2025001", "房产证号：0123456", "合同有效期：2025-01-01 至 2027-12-31", "坐落地：望京西路1号",
                "合同金额：36000元"), texts(((RecyclerView) deeds.findViewById(R.id.recyclerView)).getChildAt(0)));
    }

    @Test
    public void failedRefreshLeavesNoStaleRows() throws Exception {
        DeedActivity deeds = deeds();
        rent(deeds);
        pull(deeds.findViewById(R.id.refreshLayout));
        assertEquals(1, ((RecyclerView) deeds.findViewById(R.id.recyclerView)).getChildCount());
        // The gateway address is changed so the second refresh fails.
        System.setProperty("gateway.url", "http://127.0.0.1:1/app/entrance/do");
        pull(deeds.findViewById(R.id.refreshLayout));
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed reload, the row from the first refresh must be gone instead of kept.
        assertEquals(0, ((RecyclerView) deeds.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void usesExistingDeed() throws Exception {
        DeedActivity deeds = deeds();
        rent(deeds);
        AdditionalInfoActivity info = useDeed(reopen(), 0);
        assertEquals("0", PreferenceUtils.getString("0", ""));
        assertEquals("合同编号：HT2025001", text(info, R.id.tv_htbh));
        assertEquals("合同有效期：2025-01-01 至 2027-12-31", text(info, R.id.tv_htyxq));
        // The property line joins the province short name, the year, the address short name and
        // the certificate number, all typed in newDeed: 京 + 2020, 朝, 0123456.
        assertEquals("产权：京2020 朝 不动产权第0123456号", text(info, R.id.tv_property));
        assertEquals("坐落地：望京西路1号", text(info, R.id.tv_zl));
        assertEquals("个人出租住房", text(info, R.id.et_deedNum));
    }

    @Test
    public void addsNewDeed() throws Exception {
        DeedActivity deeds = deeds();
        click(deeds, R.id.tv_right);
        Activity form = next();
        // Each pair is a form row and the sample image its help dialog must show.
        int[][] samples = {{R.id.relative_sjc, R.mipmap.icon_sjc}, {R.id.relative_dzjc, R.mipmap.icon_dzjc},
                {R.id.relative_fcz, R.mipmap.icon_fcz}, {R.id.relative_yearth, R.mipmap.icon_yearth}};
        for (int[] sample : samples) {
            click(form, sample[0]);
            ImageView image = find(dialog().getWindow().getDecorView(), ImageView.class);
            assertEquals(sample[1], shadowOf(image.getDrawable()).getCreatedFromResId());
            dialog().dismiss();
        }
        // With stops on, the ten field checks are walked in order; the two radio buttons then
        // switch the deed from the residential defaults.
        AdditionalInfoActivity info = newDeed(deeds, true, R.id.radioButton11, R.id.radioButton22);
        PrivateRentalBean.ContentBean.DkjListBean deed = (PrivateRentalBean.ContentBean.DkjListBean)
                info.getIntent().getBundleExtra("deedBundle").getSerializable("deed");
        // The buyer's name and tax number come from the search picked in newDeed; the two flags
        // show "1" once the radios are set.
        assertEquals("北京京城建设工程有限公司 91110108MA02E5F6G7 1 1", deed.getGmfMc() + " " + deed.getGmfNsrsbh() + " " + deed.getSfzzhu() + " " + deed.getFwczlb());
        assertEquals("2025-01-01 2027-12-31 张三", deed.getHtyxqq() + " " + deed.getHtyxqz() + " " + deed.getXsf_mc());
        assertEquals("其他房屋出租", text(info, R.id.et_deedNum));
        type(info, R.id.et_unitPrice, "3150");
        // For this non-residential rent the expected tax is 150.00 on 3150, against 45.00 for
        // residential rent in billsPeriodAndRent; the figures fit 3150 / 1.05 = 3000 taxed at 5%
        // here and at 1.5% there.
        assertEquals("150.00", text(info, R.id.tax));
    }

    @Test
    public void billsPeriodAndRent() throws Exception {
        AdditionalInfoActivity info = newDeed(deeds(), false);
        // The contract runs from 2025-01-01 to 2027-12-31, so one day before or after it is
        // refused for the start date.
        String[][] refused = {{"2024-12-31", "开始日期不得早于合同开始时间"}, {"2028-01-01", "开始日期不得晚于合同结束时间"}};
        for (String[] r : refused) {
            pickDate(info, R.id.img_start_date, r[0]);
            assertEquals(r[1], toast());
        }
        String[][] refusedEnd = {{"2028-01-01", "结束日期不得晚于合同结束时间"}, {"2024-12-31", "结束日期不得早于合同开始时间"}};
        for (String[] r : refusedEnd) {
            pickDate(info, R.id.img_end_date, r[0]);
            assertEquals(r[1], toast());
        }
        List<Step> steps = Arrays.asList(() -> pickDate(info, R.id.img_start_date, "2025-01-01"),
                () -> pickDate(info, R.id.img_end_date, "2025-06-30"), () -> type(info, R.id.et_num, "1"));
        String[] stops = {"开始时间不得为空", "结束时间不得为空", "数量不得为空", "单价不得为空"};
        // The quantity is cleared so its empty check can be reached; four stops share three steps,
        // so the last stop, for the price, has no step and the price is typed after the loop.
        type(info, R.id.et_num, "");
        for (int i = 0; i < stops.length; i++) {
            click(info, R.id.btn_save);
            assertEquals(stops[i], toast());
            if (i < steps.size()) {
                steps.get(i).run();
            }
        }
        // With quantity 1, a price of 100001 is over the 100,000 limit the toast gives.
        type(info, R.id.et_unitPrice, "100001");
        click(info, R.id.btn_save);
        assertEquals("开票金额不得超过10万，请重新输入", toast());
        type(info, R.id.et_unitPrice, "3150");
        // Quantity 1 at 3150 gives the total 3,150.00; the tax 45.00 fits 3000 × 1.5%.
        assertEquals("3,150.00 45.00", text(info, R.id.et_totalPrice) + " " + text(info, R.id.tax));
        click(info, R.id.btn_save);
        VATInvoiceDetailActivity review = next();
        // The goods list sent to the review carries the amount without tax, 3000.00, which fits
        // 3150 / 1.05.
        assertTrue(review.getIntent().getStringExtra("cargoList").contains("\"xse\":\"3000.00\""));
        assertEquals("2", review.getIntent().getStringExtra("invoiceType"));
        assertEquals(Arrays.asList("承租方", "出租方", "北京京城建设工程有限公司", "个人出租住房"),
                Arrays.asList(text(review, R.id.tv_buyer), text(review, R.id.tv_seller), text(review, R.id.tv_buyerName),
                        text(review, R.id.cargo_name)));
    }

    @Test
    public void rentFiguresAndPeriodOrder() throws Exception {
        AdditionalInfoActivity info = newDeed(deeds(), false);
        // A price begun with the decimal point is no number yet.
        type(info, R.id.et_unitPrice, ".");
        assertEquals("0.00", text(info, R.id.et_totalPrice));
        // The quantity filled after the price counts as well.
        type(info, R.id.et_num, "");
        type(info, R.id.et_unitPrice, "1050");
        type(info, R.id.et_num, "2");
        // Entering 2 after the price recomputes the totals: 1050 × 2 = 2100, and 2100 / 1.05 =
        // 2000 taxed at 1.5% gives 30.00.
        assertEquals("2,100.00 30.00", text(info, R.id.et_totalPrice) + " " + text(info, R.id.tax));
        // A period that ends before it starts is refused.
        pickDate(info, R.id.img_start_date, "2025-06-30");
        pickDate(info, R.id.img_end_date, "2025-01-01");
        click(info, R.id.btn_save);
        // Each date passes the contract checks, but an end before the start is refused only when
        // saving.
        assertEquals("结束日期不得早于开始时间", toast());
        pickDate(info, R.id.img_end_date, "2025-12-31");
        click(info, R.id.btn_save);
        VATInvoiceDetailActivity review = next();
        assertTrue(review.getIntent().getStringExtra("cargoList").contains("\"xse\":\"2000.00\""));
    }

    @Test
    public void picksTheAddress() throws Exception {
        AdditionalInfoActivity info = newDeed(deeds(), false);
        // Two addresses are seeded so that tapping the second row shows the list is not just
        // taking the first entry.
        VatInvoiceTest.seedAddress("李四", "13900001111");
        VatInvoiceTest.seedAddress("王五", "13700003333");
        click(info, R.id.relative_ads);
        Activity addresses = next();
        idle();
        tap(addresses, 1);
        result(info, addresses);
        // The empty-address prompt hides once an address is chosen, and the picked name, phone and
        // address fill the block.
        assertEquals(View.GONE, info.findViewById(R.id.tv_prompt).getVisibility());
        assertEquals(Arrays.asList("王五", "13700003333", "广东省深圳市南山区科技园1号"), texts(info.findViewById(R.id.linear_ads)));
    }

    @Test
    public void issuesByQrCodeOrOnline() throws Exception {
        DeedActivity deeds = deeds();
        VATInvoiceDetailActivity hall = rent(deeds);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.img_zxing).getVisibility());
        // After a QR code is issued, the review shows the code and hides its save button.
        assertEquals(View.GONE, hall.findViewById(R.id.btn_save).getVisibility());
        click(invoices, R.id.relative_wayOpen);
        // Setting the picker to 1 chooses a way of issuing; the filtered list must then hold the
        // one QR invoice.
        find(dialog().getWindow().getDecorView(), NumberPicker.class).setValue(1);
        positive();
        click(invoices, R.id.btn_choose);
        idle();
        assertEquals(1, rows(invoices));

        AddAdsActivity address = open(new Intent(RuntimeEnvironment.getApplication(), AddAdsActivity.class));
        type(address, R.id.et_recipient, "张三");
        type(address, R.id.et_recipientPhone, "13800138000");
        type(address, R.id.et_detailAds, "科技园1号");
        click(address, R.id.relative_province);
        Intent region = new Intent().putExtra("provinceCode", "440000").putExtra("cityCode", "440300").putExtra("areaCode", "440305");
        // The region screen's reply is fed back by hand with request code 7 and the three region
        // codes.
        shadowOf(address).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 7, region);
        click(address, R.id.tv_right);
        assertEquals("成功", toast());

        // The second half of the year follows the QR period without overlapping it, so the gateway
        // accepts it.
        VATInvoiceDetailActivity review = bill(useDeed(reopen(), 0), "2025-07-01", "2025-12-31", "3150");
        choose(review, "网上寄递");
        SubmitOrderActivity order = next();
        click(order, R.id.relative_ads);
        Activity addresses = next();
        idle();
        tap(addresses, 0);
        result(order, addresses);
        click(order, R.id.btn_submit);
        idle();
        waitFor(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        dialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
        UPPayAssistEx.setPayResultForTest("success");
        // The payment result is set before the payment screen starts and changed afterwards; the
        // success message that follows shows the outcome read when the screen opened.
        Activity pay = next();
        UPPayAssistEx.setPayResultForTest("fail");
        result(order, pay);
        assertEquals("支付成功！", ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString());
        dialog().findViewById(R.id.dialog_close).performClick();
        Activity list = next();
        idle();
        assertEquals(1, rows(list));
        assertTrue(texts(list.findViewById(R.id.recyclerView)).toString().contains("个人出租住房"));
    }

    @Test
    public void gatewayRefusesTheReview() throws Exception {
        DeedActivity deeds = deeds();
        rent(deeds);
        AdditionalInfoActivity info = useDeed(reopen(), 0);
        // June and July overlap the January to June period that rent() already issued, so the
        // gateway refuses the review.
        choose(bill(info, "2025-06-01", "2025-07-31", "3150"), "网上寄递");
        assertEquals("本次开票日期中存在已开具的日期，不允许保存:2025-01-01至2025-06-30已开具", toast());
        // A rent of 0 keeps the period clear of overlap, so this refusal comes from the amount
        // alone.
        choose(bill(info, "2025-07-01", "2025-07-31", "0"), "网上寄递");
        assertEquals("本次开票金额不在指定范围内，不允许保存！", toast());
    }
}
