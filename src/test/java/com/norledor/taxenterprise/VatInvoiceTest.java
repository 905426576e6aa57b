/*
 * Drives the VAT invoice application screens end to end under Robolectric: the home screen, the
 * invoice list, the application form, the buyer and goods search screens, the review screen and
 * the order screen, checking what each shows against the gateway's data. The static helpers chain
 * into each other. form() opens the form and keeps the list it came from in list; goods() and
 * addLine() build goods lines through the goods and unit screens; detail() adds a fixed buyer and
 * line and moves on to review. A child screen started for a result is finished by a tap and handed
 * back through back(). Several helpers read whichever dialog was shown last, so they must run
 * right after the action that shows it.
 */
package com.norledor.taxenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.CargoInfoActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.InvoiceListActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.OpenInvoiceActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.SearchActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.SubmitOrderActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.UnitActivity;
import com.norledor.taxenterprise.view.subpage.activity.invoice.VATInvoiceDetailActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.PayResultDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VAT invoice application: buyer, goods lines, review, QR code for the hall, online delivery and payment. */
public class VatInvoiceTest extends AppTest {
    /** The invoice list the form was opened from. */
    private InvoiceListActivity list;

    /** From the home screen: the online invoices, then "申请开票" in mode "1". */
    private OpenInvoiceActivity form() throws Exception {
        MainActivity main = home();
        View online = main.findViewById(R.id.home_Online);
        waitFor(() -> online.getVisibility() == View.VISIBLE);
        online.performClick();
        // Kept in the field so listed() can later query the list this form was opened from, as
        // qrCodeForTheHall does.
        list = next();
        list.findViewById(R.id.btn_new).performClick();
        return next();
    }

    /** Hands the result of a finished screen that was started for a result back to its caller. */
    static void back(Activity caller, Activity screen) {
        // The tap must already have finished the child screen; if it is still open, no result is
        // ready to hand back and the test fails here.
        assertTrue(screen.isFinishing());
        result(caller, screen);
    }

    /**
     * Returns the screen's list only once it has laid out at least one row, so callers never read
     * a list that is still loading; a list that stays empty holds the wait.
     */
    static RecyclerView rows(Activity screen) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** A row of the screen's list, scrolled into view. */
    static View row(Activity screen, int position) throws Exception {
        RecyclerView rows = rows(screen);
        rows.scrollToPosition(position);
        // findViewHolderForAdapterPosition gives null until the scrolled-to row has been bound and
        // laid out, so the wait also covers rows beyond the first screenful.
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the list screen and returns its result to the caller. */
    static void pick(Activity caller, Activity screen, int position) throws Exception {
        row(screen, position).performClick();
        back(caller, screen);
    }

    /** Types the keyword in the search field and presses the search key. */
    static void search(SearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyword);
        // Sends the action the keyboard's search key would send, which is what starts the query
        // here.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Presses a button of the dialog shown last. */
    static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the last dialog has already been dismissed, rather than clicking into a closed
        // dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
    }

    /** Waits until the dialog shown last (the loading dialog) is gone. */
    static void settle() throws Exception {
        // If another dialog is shown after the loading dialog, this waits on that one instead.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the goods screen and picks the first goods the keyword finds. */
    static CargoInfoActivity goods(OpenInvoiceActivity form, String keyword) throws Exception {
        click(form, R.id.relative_addGoods);
        CargoInfoActivity cargo = next();
        click(cargo, R.id.btn_choose);
        SearchActivity search = next();
        search(search, keyword);
        // The pick hands the search hit back to the goods screen, which fills in the name, levy
        // item and rate from it.
        pick(cargo, search, 0);
        return cargo;
    }

    /** Adds a goods line of the quantity at the price; the unit is the first one. */
    static void addLine(OpenInvoiceActivity form, String keyword, String num, String price) throws Exception {
        CargoInfoActivity cargo = goods(form, keyword);
        click(cargo, R.id.linear_unit);
        // Position 0 of the unit screen is taken as it comes; addGoodsLine shows that position 9
        // is 次.
        pick(cargo, next(), 0);
        type(cargo, R.id.et_num, num);
        type(cargo, R.id.et_unitPrice, price);
        click(cargo, R.id.btn_save);
        // The goods screen finishes even when the form then refuses the line. Rules such as the
        // levy item check and the five-line limit therefore show up as toasts on the form after
        // this.
        back(form, cargo);
    }

    /** A buyer and a line of 3 咨询服务 (rate 0.01) at 202.00, then "下一步". */
    private VATInvoiceDetailActivity detail(OpenInvoiceActivity form) throws Exception {
        click(form, R.id.buyerInfo);
        SearchActivity search = next();
        search(search, "远航");
        // A search hit fills the buyer fields and overwrites anything typed; nextStep relies on
        // this after typing its own buyer.
        pick(form, search, 0);
        // 3 × 202 gives a total of 606.00, split at rate 0.01 into 600.00 free of tax and 6.00
        // tax, as addGoodsLine checks.
        addLine(form, "咨询", "3", "202");
        click(form, R.id.btn_nextStep);
        VATInvoiceDetailActivity detail = next();
        // Waits for the review screen's loading dialog to close before its fields are read.
        settle();
        return detail;
    }

    /** The texts of the rows of a LinearLayout, one list a row. */
    static List<List<String>> lines(Activity screen, int id) {
        ViewGroup group = screen.findViewById(id);
        List<List<String>> lines = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child is one row, and texts() gives its texts as a list, so a goods row reads
            // as name, count, unit price and total.
            lines.add(texts(group.getChildAt(i)));
        }
        return lines;
    }

    @Test
    public void pickBuyer() throws Exception {
        OpenInvoiceActivity form = form();
        click(form, R.id.buyerInfo);
        SearchActivity search = next();
        search(search, "");
        // An empty keyword only brings the two-character hint.
        assertEquals("请输入至少2位搜索关键字", toast());
        search(search, "北京");
        RecyclerView rows = rows(search);
        // The first page holds 10 hits.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // A load-more that fails on the network leaves its page to be asked again.
        SmartRefreshLayout more = search.findViewById(R.id.refreshLayout);
        System.setProperty("gateway.url", "http://localhost:1/");
        more.autoLoadMore();
        System.setProperty("gateway.url", gateway.url());
        // Waits until the failed request has ended, so the second load-more asks for the same page
        // afresh.
        waitFor(search.getCalls()::isEmpty);
        more.autoLoadMore();
        // Reaching 13 shows that the retry fetched the page the failure left, adding its 3 hits to
        // the first 10.
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // An empty keyword clears the rows shown too.
        search(search, "");
        assertEquals("请输入至少2位搜索关键字", toast());
        // Runs the pending main-thread work so the cleared list is laid out before its children
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
        search(search, "北京");
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Row 2 of the 北京 search is the same buyer that detail() later picks through 远航, so later
        // tests expect these same values.
        assertEquals("名称：北京远航科技有限公司", texts(row(search, 2)).get(0));
        pick(form, search, 2);
        assertEquals("北京远航科技有限公司", text(form, R.id.et_buyerName));
        assertEquals("010-82783456", text(form, R.id.et_buyerPhone));
        assertEquals("北京市海淀区上地信息路5号", text(form, R.id.et_buyerAddress));
        assertEquals("91110108MA03H8J9K1", text(form, R.id.et_buyerRegistration));
        assertEquals("招商银行北京上地支行", text(form, R.id.et_buyerBank));
        assertEquals("110912345610201", text(form, R.id.et_buyerBankNo));
    }

    @Test
    public void addGoodsLine() throws Exception {
        OpenInvoiceActivity form = form();
        CargoInfoActivity cargo = goods(form, "咨询");
        // Name, levy item and rate come from the search hit, not from typing.
        assertEquals("咨询服务", text(cargo, R.id.et_goodsName));
        assertEquals("现代服务", text(cargo, R.id.tv_collectionItems));
        assertEquals("0.01", text(cargo, R.id.tv_collectionRate));
        click(cargo, R.id.linear_unit);
        UnitActivity unit = next();
        pick(cargo, unit, 9);
        assertEquals("次", text(cargo, R.id.et_unit));
        click(cargo, R.id.btn_save);
        // Save checks the count before the price; each empty field stops the save with its own
        // toast and leaves the screen open.
        assertEquals("货物数量不得为空", toast());
        type(cargo, R.id.et_num, "3");
        click(cargo, R.id.btn_save);
        assertEquals("货物单价不得为空", toast());
        type(cargo, R.id.et_unitPrice, "202");
        // Typing the price fills in the rest: 3 × 202 = 606.00, then 606.00 / 1.01 = 600.00 free
        // of tax, and 606.00 − 600.00 = 6.00 tax at rate 0.01.
        assertEquals(Arrays.asList("606.00", "600.00", "6.00"),
                Arrays.asList(text(cargo, R.id.et_totalPrice), text(cargo, R.id.taxFreeSales), text(cargo, R.id.tax)));
        // Typing a total instead keeps the count and derives the price: 909 / 3 = 303.00, then 909
        // / 1.01 = 900.00 free of tax and 9.00 tax.
        type(cargo, R.id.et_totalPrice, "909");
        assertEquals(Arrays.asList("303.00", "900.00", "9.00"),
                Arrays.asList(text(cargo, R.id.et_unitPrice), text(cargo, R.id.taxFreeSales), text(cargo, R.id.tax)));
        click(cargo, R.id.btn_save);
        back(form, cargo);
        // A form row keeps typed values as typed (909) and shows derived ones with two decimals
        // (303.00).
        assertEquals(Arrays.asList(Arrays.asList("咨询服务", "3", "303.00", "909")), lines(form, R.id.linear_cargo));
        addLine(form, "大米", "1", "10");
        // Goods of another levy item are refused on the form after the goods screen closes, so the
        // one line stays.
        assertEquals("征收品目代码不同，请查验", toast());
        assertEquals(1, lines(form, R.id.linear_cargo).size());
        // At most five lines, as the form says.
        for (int i = 0; i < 5; i++) {
            // Four of these are taken (1 + 4 = 5 lines); the fifth is refused.
            addLine(form, "咨询", "1", "10");
        }
        assertEquals("货物信息最多为5条", toast());
        assertEquals(5, lines(form, R.id.linear_cargo).size());
    }

    @Test
    public void deleteLine() throws Exception {
        OpenInvoiceActivity form = form();
        addLine(form, "咨询", "1", "10");
        addLine(form, "设计", "2", "20");
        ViewGroup cargo = form.findViewById(R.id.linear_cargo);
        cargo.getChildAt(0).findViewById(R.id.img_delete).performClick();
        // Cancel in the confirm dialog keeps the row.
        press(R.id.dialog_cancel);
        assertEquals(2, cargo.getChildCount());
        cargo.getChildAt(0).findViewById(R.id.img_delete).performClick();
        press(R.id.dialog_confirm);
        // The second line now stands first: 2 × 20 = 40.00.
        assertEquals(Arrays.asList(Arrays.asList("设计服务", "2", "20", "40.00")), lines(form, R.id.linear_cargo));
        cargo.getChildAt(0).findViewById(R.id.img_delete).performClick();
        press(R.id.dialog_confirm);
        // The lines are gone from the application too: goods of another levy item are taken now.
        addLine(form, "大米", "1", "10");
        assertEquals("大米", lines(form, R.id.linear_cargo).get(0).get(0));
    }

    @Test
    public void nextStep() throws Exception {
        OpenInvoiceActivity form = form();
        type(form, R.id.et_buyerName, "个体户王五");
        type(form, R.id.et_buyerPhone, "13500002222");
        click(form, R.id.btn_nextStep);
        assertEquals("购货方信息不全，请补充", toast());
        // Name and phone alone fail the buyer check. Adding the address passes it, so the next
        // refusal is about the goods.
        type(form, R.id.et_buyerAddress, "深圳市南山区");
        click(form, R.id.btn_nextStep);
        assertEquals("货物信息不全，请补充", toast());
        type(form, R.id.et_buyerRemarks, "季度服务费");
        // The seller on the review screen is the logged-in user; the user's gateway record gives
        // the xm and sjhm values compared below.
        JSONObject user = gateway.users.get(PreferenceUtils.getString("user_id", ""));
        // detail() replaces the typed buyer with the 远航 hit but keeps the typed remarks.
        VATInvoiceDetailActivity detail = detail(form);
        assertEquals(Arrays.asList(user.getString("xm"), user.getString("sjhm")),
                Arrays.asList(text(detail, R.id.tv_salesName), text(detail, R.id.tv_salesPhone)));
        assertEquals(Arrays.asList("北京远航科技有限公司", "91110108MA03H8J9K1", "北京市海淀区上地信息路5号", "010-82783456",
                "招商银行北京上地支行", "110912345610201", "季度服务费"), Arrays.asList(text(detail, R.id.tv_buyerName),
                text(detail, R.id.tv_buyerID), text(detail, R.id.tv_buyerAddress), text(detail, R.id.tv_buyerPhone),
                text(detail, R.id.tv_buyerBank), text(detail, R.id.tv_buyerBankNo), text(detail, R.id.tv_buyerRemarks)));
        assertEquals(Arrays.asList(Arrays.asList("咨询服务", "3", "202", "606.00")), lines(detail, R.id.linear_cargo));
        // The total with tax shows as 606.0, unlike the 606.00 in the goods row.
        assertEquals("606.0", text(detail, R.id.total_priceTax));
    }

    /** Shows the application rows of the invoice list in the mode picked (0 网上寄递, 1 大厅代开). */
    static List<Object> listed(InvoiceListActivity list, int mode) throws Exception {
        click(list, R.id.relative_wayOpen);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(mode);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's confirm take effect before the query button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(list, R.id.btn_choose);
        settle();
        // Returns the adapter's data rather than the rows laid out, so every application the query
        // gave is counted.
        return ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void qrCodeForTheHall() throws Exception {
        VATInvoiceDetailActivity detail = detail(form());
        click(detail, R.id.btn_save);
        // Cancel in the save dialog takes the hall way, which shows a QR code; confirm, as in
        // online(), takes online delivery.
        press(R.id.dialog_cancel);
        ImageView qr = detail.findViewById(R.id.img_zxing);
        waitFor(() -> qr.getVisibility() == View.VISIBLE);
        assertNotNull(qr.getDrawable());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.linear_ads).getVisibility());
        // The hall query lists the one application just saved, and the online query lists none.
        assertEquals(1, listed(list, 1).size());
        assertTrue(texts(row(list, 0)).contains("购货方名称:北京远航科技有限公司"));
        assertEquals(0, listed(list, 0).size());
    }

    /** Starts the online delivery on the review screen. */
    static void online(VATInvoiceDetailActivity detail) throws Exception {
        click(detail, R.id.btn_save);
        // Confirm picks online delivery; the order screen starts only if the gateway then allows
        // it.
        press(R.id.dialog_confirm);
        settle();
    }

    /** The activity the app starts next, once it has started one. */
    static <T extends Activity> T started() throws Exception {
        // The order and payment screens start after a gateway reply, so this waits for the start
        // before taking the screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    private SubmitOrderActivity submitOrder(OpenInvoiceActivity form) throws Exception {
        VATInvoiceDetailActivity detail = detail(form);
        online(detail);
        // A user who has never made a hall invoice is refused online delivery.
        assertEquals("您必须到大厅网点进行过至少一次开票，才允许进行网上寄递", toast());
        // Setting sfysmrz to "true" in the gateway's user record lifts that refusal for the second
        // try.
        gateway.users.get(PreferenceUtils.getString("user_id", "")).put("sfysmrz", "true");
        // The form is still open, so the review screen is reached from it again.
        click(form, R.id.btn_nextStep);
        detail = next();
        settle();
        online(detail);
        return started();
    }

    @Test
    public void onlineDelivery() throws Exception {
        SubmitOrderActivity submit = submitOrder(form());
        // The three surcharges are 7%, 3% and 2% of the 6.00 tax: 0.42, 0.18 and 0.12.
        assertEquals(Arrays.asList(Arrays.asList("城市维护建设税：0.42元"), Arrays.asList("教育费附加：0.18元"),
                Arrays.asList("地方教育附加：0.12元")), lines(submit, R.id.linear_detail));
        assertEquals("应补退税税额：6.00元", text(submit, R.id.tv_ybtse));
        // 6.00 + 0.42 + 0.18 + 0.12 = 6.72 to pay, shown apart from the 606.0 goods total.
        assertEquals("￥6.72", text(submit, R.id.tv_total));
        assertEquals("￥606.0", text(submit, R.id.tv_goodsTotal));
    }

    /** An address of the user's, stored through the gateway as the address screens do. */
    static void seedAddress(String name, String phone) throws Exception {
        RequestBean.ContentBean content = new RequestBean.ContentBean();
        content.setShr(name);
        content.setSjhm(phone);
        content.setJtdz("科技园1号");
        content.setIsdefault("true");
        // These three region codes come back as 广东省深圳市南山区 ahead of 科技园1号, as pickRecipient checks.
        content.setShen("440000");
        content.setShi("440300");
        content.setQx("440305");
        // Saved for the logged-in user, so the address screens list it without any input through
        // the UI.
        send("sqypt.dkfpsq.saveYjdz", PreferenceUtils.getString("user_id", ""), content);
    }

    @Test
    public void pickRecipient() throws Exception {
        OpenInvoiceActivity form = form();
        seedAddress("李四", "13900001111");
        seedAddress("王五", "13700003333");
        click(form, R.id.relative_recipientName);
        // Both addresses are marked default; position 1 is the second one seeded, 王五.
        pick(form, next(), 1);
        assertEquals(Arrays.asList("王五", "13700003333", "广东省深圳市南山区科技园1号"), Arrays.asList(text(form, R.id.et_recipientName),
                text(form, R.id.et_recipientPhone), text(form, R.id.et_recipientAddress)));
    }

    @Test
    public void submitAndPay() throws Exception {
        SubmitOrderActivity submit = submitOrder(form());
        click(submit, R.id.btn_submit);
        // An order without an address is refused before any payment prompt.
        assertEquals("收货地址不得为空", toast());
        seedAddress("李四", "13900001111");
        click(submit, R.id.relative_ads);
        pick(submit, next(), 0);
        assertEquals(Arrays.asList("李四", "13900001111"), Arrays.asList(text(submit, R.id.tv_name), text(submit, R.id.tv_phone)));
        click(submit, R.id.btn_submit);
        // The payment prompt follows a gateway reply, hence the wait for its dialog type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // 18.72 = 6.72 of tax and surcharges + 12.00 postage.
        assertEquals("本次支付金额为18.72元,其中包含邮寄费用12.00元,是否确认支付？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        press(R.id.dialog_confirm);
        // The payment screen has already finished by the time it is taken here, and its result,
        // handed back, brings up the failure dialog below.
        back(submit, started());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertEquals("支付失败！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        // Closing that dialog opens the invoice list.
        press(R.id.dialog_close);
        InvoiceListActivity invoices = next();
        settle();
        // The unpaid application is listed first, as 已申请未扣款, with its total and its goods.
        assertTrue(texts(row(invoices, 0)).containsAll(Arrays.asList("已申请未扣款", "价税合计:￥606.0", "货物名称:咨询服务")));
        click(invoices, R.id.btn_new);
        assertTrue(next() instanceof OpenInvoiceActivity);
    }

    @Test
    public void goodsAmountRules() throws Exception {
        CargoInfoActivity cargo = goods(form(), "咨询");
        // A price and a total without a quantity give the quantity.
        type(cargo, R.id.et_unitPrice, "20");
        // With a price of 20 and no count, the total stays 0.
        assertEquals("0", text(cargo, R.id.et_totalPrice));
        type(cargo, R.id.et_totalPrice, "101");
        // The count becomes 101 / 20 = 5.05, then 101 / 1.01 = 100.00 free of tax and 1.00 tax.
        assertEquals(Arrays.asList("5.05", "100.00", "1.00"),
                Arrays.asList(text(cargo, R.id.et_num), text(cargo, R.id.taxFreeSales), text(cargo, R.id.tax)));
        // Clearing the quantity zeroes the total.
        type(cargo, R.id.et_num, "");
        assertEquals("0", text(cargo, R.id.et_totalPrice));
    }

    @Test
    public void goodsAmountsFromAPointOrAZeroCount() throws Exception {
        CargoInfoActivity cargo = goods(form(), "咨询");
        type(cargo, R.id.et_unitPrice, "20");
        // A count begun with the decimal point is no number yet.
        type(cargo, R.id.et_num, ".");
        assertEquals("0", text(cargo, R.id.et_totalPrice));
        // A zero count is not divided by: the total gives the count, as with none.
        type(cargo, R.id.et_num, "0");
        type(cargo, R.id.et_totalPrice, "101");
        // The typed price stays 20 and the count becomes 101 / 20 = 5.05, just as with an empty
        // count.
        assertEquals(Arrays.asList("5.05", "20", "100.00", "1.00"), Arrays.asList(text(cargo, R.id.et_num),
                text(cargo, R.id.et_unitPrice), text(cargo, R.id.taxFreeSales), text(cargo, R.id.tax)));
    }

    @Test
    public void onlineAfterAHallInvoiceAndAmountRange() throws Exception {
        OpenInvoiceActivity form = form();
        VATInvoiceDetailActivity detail = detail(form);
        click(detail, R.id.btn_save);
        // Choosing the hall once records a hall invoice, which lifts the online refusal seen in
        // submitOrder.
        press(R.id.dialog_cancel);
        settle();
        // A hall invoice once made allows online delivery; the amount must stay within 100000.
        addLine(form, "设计", "1", "100000");
        click(form, R.id.btn_nextStep);
        detail = next();
        settle();
        online(detail);
        // The hall rule passes this time; the amount rule refuses the save.
        assertEquals("本次开票金额不在指定范围内，不允许保存！", toast());
    }
}
