/*
 * Lets the user fill in one invoice goods line. The user picks a goods item and a unit in other
 * screens, then types a count, a unit price or a tax-inclusive total, and the remaining figure,
 * the untaxed amount and the tax are worked out live. There are three TextWatchers, one per number
 * field. Each detaches the other two before its field changes and reattaches them afterwards, so a
 * value written by one watcher does not set off the others. The goods item's tax rate, taken from
 * the picker's result, feeds every tax split. Save sends the line back as JSON with result code 9
 * and closes the screen.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.FormatUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.bean.GoodsBean;
import com.norledor.taxenterprise.bean.UnitBean;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;

/**
 * 货物信息页面(修改单价、数量、自动计算金额、以及税额)
 */
public class CargoInfoActivity extends BaseTitleActivity {

    @BindView(R.id.et_goodsName)
    TextView etGoodsName;
    @BindView(R.id.et_specification)
    EditText etSpecification;
    @BindView(R.id.et_pmbz)
    EditText etPmbz;
    @BindView(R.id.et_unit)
    TextView etUnit;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_unitPrice)
    EditText etUnitPrice;
    @BindView(R.id.et_totalPrice)
    EditText etTotalPrice;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(R.id.line_goodsName)
    LinearLayout lineGoodsName;
    @BindView(R.id.linear_unit)
    LinearLayout linearUnit;
    @BindView(R.id.line_specification)
    LinearLayout lineSpecification;
    @BindView(R.id.tv_collectionItems)
    TextView tvCollectionItems;
    @BindView(R.id.tv_collectionRate)
    TextView tvCollectionRate;
    @BindView(R.id.taxFreeSales)
    TextView taxFreeSales;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    /**
     * taxRate stays 0 until a goods item is picked, so any split done before that puts the whole
     * total into the untaxed amount and shows zero tax. totalAmount holds the tax-inclusive total
     * scaled by 10000, because both factors are multiplied by 100, so it is divided by 10000
     * before being shown.
     */
    private double taxRate = 0, totalAmount;
    /**
     * Null until a goods item comes back from the picker. Save reads its levy item name and code,
     * so a goods item has to be chosen before saving.
     */
    private GoodsBean.ContentBean.SpListBean selectedGoods;

    /**
     * Fires on count edits and recomputes the total as count times unit price.
     */
    TextWatcher numWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // With these watchers detached, the setText on the total below does not run the total
            // watcher, which would otherwise rewrite the unit price and loop back into this one.
            etTotalPrice.removeTextChangedListener(totalPriceWatcher);
            etUnitPrice.removeTextChangedListener(unitPriceWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Total is recalculated only when both fields hold a number. Double.parseDouble rejects
            // grouping commas, so they are stripped first.
            if (isNumber(etUnitPrice) && isNumber(etNum)) {
                double unitPrice = Double.parseDouble(new String(etUnitPrice.getText().toString()).replaceAll(",",""));
                double num = Double.parseDouble(new String(etNum.getText().toString()).replaceAll(",",""));
                // Both factors are scaled by 100 and the product is divided by 10000 for display.
                // For example, price 10 and count 3 give 1000 × 300 = 300000, shown as 30.
                totalAmount = (unitPrice * 100 * (num * 100)) ;//计算含税金额
                etTotalPrice.setText(FormatUtils.formatMoney(totalAmount / 10000));
                updateTaxAmounts(unitPrice, num);
            } else {
                // A blank field or a lone decimal point resets the total to 0. The untaxed and tax
                // labels keep their last values.
                etTotalPrice.setText("0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watchers are reattached only after the edit completes, so they are back in place
            // for the user's next keystroke.
            etTotalPrice.addTextChangedListener(totalPriceWatcher);
            etUnitPrice.addTextChangedListener(unitPriceWatcher);
        }
    };
    /**
     * Mirrors numWatcher for unit price edits: it does the same total computation, with the count
     * and total watchers detached meanwhile.
     */
    TextWatcher unitPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            etNum.removeTextChangedListener(numWatcher);
            etTotalPrice.removeTextChangedListener(totalPriceWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isNumber(etUnitPrice) && isNumber(etNum)) {
                double unitPrice = Double.parseDouble(new String(etUnitPrice.getText().toString()).replaceAll(",",""));
                double num = Double.parseDouble(new String(etNum.getText().toString()).replaceAll(",",""));
                totalAmount = (unitPrice * 100 * (num * 100));//计算含税金额
                etTotalPrice.setText(FormatUtils.formatMoney(totalAmount / 10000));
                updateTaxAmounts(unitPrice, num);
            } else {
                etTotalPrice.setText("0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            etNum.addTextChangedListener(numWatcher);
            etTotalPrice.addTextChangedListener(totalPriceWatcher);
        }
    };

    /**
     * Runs when the user types a total and derives whichever of unit price or count it can. It
     * writes only into fields whose watchers it has detached. All the work is in afterTextChanged,
     * once the new text is in place.
     */
    TextWatcher totalPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            etUnitPrice.removeTextChangedListener(unitPriceWatcher);
            etNum.removeTextChangedListener(numWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the total, unit price and count are all present, the unit price is re-derived
            // from the total and count, overwriting what was typed. A zero count or price can't be
            // divided by, so it counts as missing here.
            if (isNumber(etTotalPrice) && isNumber(etUnitPrice) && isDivisor(etNum)) {
                double totalPrice = Double.parseDouble(new String(etTotalPrice.getText().toString()).replaceAll(",",""));
                double num = Double.parseDouble(new String(etNum.getText().toString()).replaceAll(",",""));
                Logger.logError("=====", totalPrice+"");
                Logger.logError("=====", num+"");
                // For example, total 30 and count 3 give 3000 / 300 = 10 as the unit price.
                double unitPrice = (totalPrice * 100) / (num * 100);
                Logger.logError("=====", unitPrice+"");
                etUnitPrice.setText(FormatUtils.formatMoney(unitPrice));
                // Only the product of the two arguments is used, so their order does not matter.
                updateTaxAmounts(num, unitPrice);
            } else if (isNumber(etTotalPrice) && isDivisor(etNum)) {
                double totalPrice = Double.parseDouble(new String(etTotalPrice.getText().toString()).replaceAll(",",""));
                double num = Double.parseDouble(new String(etNum.getText().toString()).replaceAll(",",""));
                double unitPrice = (totalPrice * 100) / (num * 100);
                etUnitPrice.setText( FormatUtils.formatMoney(unitPrice));
                updateTaxAmounts(num, unitPrice);
            } else if (isNumber(etTotalPrice) && isDivisor(etUnitPrice)) {
                double totalPrice = Double.parseDouble(new String(etTotalPrice.getText().toString()).replaceAll(",",""));
                double unitPrice = Double.parseDouble(new String(etUnitPrice.getText().toString()).replaceAll(",",""));
                double num = (totalPrice * 100 / (unitPrice * 100));
                etNum.setText(FormatUtils.formatMoney(num));
                updateTaxAmounts(num, unitPrice);
            }
            // These were detached in beforeTextChanged. Without re-adding them, count and price
            // edits would stop updating the total.
            etUnitPrice.addTextChangedListener(unitPriceWatcher);
            etNum.addTextChangedListener(numWatcher);
        }
    };

    /**
     * Whether the field holds a number: a lone decimal point, as typed first, is none yet.
     */
    private static boolean isNumber(EditText field) {
        return !TextUtils.isEmpty(field.getText().toString()) && !field.getText().toString().equals(".");
    }

    /**
     * Whether the field holds a number other than zero, one that the total can be divided by.
     */
    private static boolean isDivisor(EditText field) {
        return isNumber(field) && Double.parseDouble(new String(field.getText().toString()).replaceAll(",","")) != 0;
    }

    /**
     * Splits the tax-inclusive total into untaxed amount and tax using the picked rate, treating
     * the total as untaxed × (1 + rate); it also overwrites totalAmount. Example: price 10, count
     * 3 and rate 0.03 give totalAmount 300000, untaxed 300000 / 1.03 ≈ 291262.14 and tax ≈
     * 8737.86. Dividing by 10000 gives about 29.13 and 0.87 before formatting.
     */
    private void updateTaxAmounts(double num,double unitPrice) {
         totalAmount = unitPrice * 100 * (num * 100);
        double amountWithoutTax = totalAmount / (1 + taxRate);
        double taxAmount = totalAmount - amountWithoutTax;

        taxFreeSales.setText(FormatUtils.formatMoney(amountWithoutTax / 10000));
        tax.setText(FormatUtils.formatMoney(taxAmount / 10000));

    }

    @Override
    protected void initContentView(View view) {
        // The watchers are attached once the bound views exist. From here on, the three fields
        // drive each other through the watchers.
        etNum.addTextChangedListener(numWatcher);
        etUnitPrice.addTextChangedListener(unitPriceWatcher);
        etTotalPrice.addTextChangedListener(totalPriceWatcher);

    }

    @Override
    protected String getTitleText() {
        return "货物信息";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cargo_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a goods pick from SearchActivity: request code 2 is the one the choose button
        // uses, and only result code 5 counts as a pick. The choose button is then hidden and the
        // info panel shown, so a goods item can be picked only once per screen.
        if (requestCode == 2 && resultCode == 5 && data != null) {
            btnChoose.setVisibility(View.GONE);
            linearInfo.setVisibility(View.VISIBLE);
            String goodsObj = data.getStringExtra("goodsObj");
            Logger.logError("=============", goodsObj);
            // The extra is a JSON object parsed with Gson into the goods bean. Its name,
            // specification, rate and levy item name are copied into the form.
            selectedGoods = new Gson().fromJson(goodsObj, GoodsBean.ContentBean.SpListBean.class);
            etGoodsName.setText(selectedGoods.getSpmc());
            etSpecification.setText(selectedGoods.getGgxh());
            // The new rate takes effect at the next edit of count, price or total; the untaxed and
            // tax labels are not recalculated here.
            taxRate = selectedGoods.getZsl();
            tvCollectionRate.setText(taxRate+"");
            tvCollectionItems.setText(selectedGoods.getZspmmc());
        }

        // Handles a unit pick from UnitActivity (request code 3, result code 6). Only the unit's
        // name is kept, shown in the unit field.
        if (requestCode == 3 && resultCode == 6 && data != null) {
            String unitObj = data.getStringExtra("unitObj");
            Logger.logError("=============", unitObj);
            UnitBean.ContentBean.JldwListBean unit = new Gson().fromJson(unitObj, UnitBean.ContentBean.JldwListBean.class);
            etUnit.setText(unit.getJldwMc());
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_choose, R.id.linear_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Only emptiness of count and unit price is checked, so a lone decimal point
                // passes.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtils.showShort("货物数量不得为空");
                } else if (TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                    ToastUtils.showShort("货物单价不得为空");
                } else {
                    DetailsBean detailsBean = new DetailsBean();
                    detailsBean.setDj(etUnitPrice.getText().toString());
                    detailsBean.setMc(etGoodsName.getText().toString());
                    detailsBean.setDw(etUnit.getText().toString());
                    detailsBean.setSl(etNum.getText().toString());
                    // Amounts are sent as plain numeric strings with the grouping commas removed.
                    // The rate is sent as shown in its label.
                    detailsBean.setXse(new String(taxFreeSales.getText().toString()).replaceAll(",",""));//不含税金额
                    detailsBean.setSe(new String(tax.getText().toString()).replaceAll(",","")); //税额
                    detailsBean.setZsl(tvCollectionRate.getText().toString());
                    detailsBean.setCollectionOfItems(selectedGoods.getZspmmc());
                    detailsBean.setLevyItemCode(selectedGoods.getZspmDm());
                    detailsBean.setTotalPrice(new String(etTotalPrice.getText().toString()).replaceAll(",","")); //含税金额
                    detailsBean.setLx("");
                    detailsBean.setStatus(etSpecification.getText().toString());
                    detailsBean.setPmbz(etPmbz.getText().toString());

                    Intent intent = new Intent(this, OpenInvoiceActivity.class);
                    String gsonStr = new Gson().toJson(detailsBean); //转换成json
                    intent.putExtra("cargoInfo", gsonStr);
                    // The caller receives result code 9 with the JSON under "cargoInfo". setResult
                    // does not start the activity class named in the intent.
                    setResult(9, intent);
                    finish();
                }
                break;
            case R.id.btn_choose:
                // Opens the shared search screen in goods mode (extra 2). The pick comes back to
                // onActivityResult with request code 2.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("purchaserOrGoods", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.linear_unit:
                // The unit picker's result arrives with request code 3.
                startActivityForResult(new Intent(this, UnitActivity.class), 3);
                break;
        }
    }
}
