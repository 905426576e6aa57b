/*
 * Collects buyer, recipient and goods data for an invoice and hands it on to a detail screen.
 * Buyer, recipient address and goods are chosen in other screens started for a result with request
 * codes 1, 2 and 7. onActivityResult decodes the returned JSON with Gson and either fills the form
 * or appends to cargoList, which showCargo then redraws. The launching intent must carry
 * invoiceType, because initContentView and the add-goods click call equals on it. The next-step
 * button rebuilds the buyer from the edit boxes, requires at least one goods row, and passes
 * everything on as JSON extras.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.bean.AdsListBean;
import com.norledor.taxenterprise.bean.BuyerBean;
import com.norledor.taxenterprise.bean.DetailsBean;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.AddressListActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值税普通发票
 */

public class OpenInvoiceActivity extends BaseTitleActivity {
    @BindView(R.id.img_buyerSearch)
    ImageView imgBuyerSearch;
    @BindView(R.id.img_recipientSearch)
    ImageView imgRecipientSearch;
    @BindView(R.id.et_buyerName)
    EditText etBuyerName;
    @BindView(R.id.et_buyerPhone)
    EditText etBuyerPhone;
    @BindView(R.id.et_buyerAddress)
    EditText etBuyerAddress;
    @BindView(R.id.et_buyerBank)
    EditText etBuyerBank;
    @BindView(R.id.et_buyerRegistration)
    EditText etBuyerRegistration;
    @BindView(R.id.et_buyerBankNo)
    EditText etBuyerBankNo;
    @BindView(R.id.buyerInfo)
    RelativeLayout buyerInfo;
    @BindView(R.id.relative_recipientName)
    RelativeLayout relativeRecipientName;
    @BindView(R.id.et_recipientZipCode)
    TextView etRecipientZipCode;
    @BindView(R.id.et_recipientName)
    TextView etRecipientName;
    @BindView(R.id.et_recipientPhone)
    TextView etRecipientPhone;
    @BindView(R.id.et_recipientAddress)
    TextView etRecipientAddress;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.linear_cargo)
    LinearLayout linearCargo;
    @BindView(R.id.relative_addGoods)
    RelativeLayout relativeAddGoods;
    @BindView(R.id.total_priceTax)
    TextView totalPriceTax;
    @BindView(R.id.tv_addInfo)
    TextView tvAddInfo;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.et_buyerRemarks)
    EditText etBuyerRemarks;

    /**
     * Compared only against "1" and "2"; any other value leaves the hint text unchanged and makes
     * the add-goods row do nothing.
     */
    private String invoiceType;           // 发票类型   1:增值税普通发票   2:不动产租赁发票
    private String lobbyOrOnline;         // 现场开票或线上开票

    /**
     * Every entry must share the first entry's levy item code, and the list holds at most 5
     * entries; onActivityResult enforces both rules before adding.
     */
    private List<DetailsBean> cargoList = new ArrayList<>();    // 货物列表
    /**
     * Filled from the search result, then replaced on next step by a fresh bean built from the
     * edit boxes, so manual edits override the picked values.
     */
    private BuyerBean.ContentBean.GhfxxListBean buyerBean;      // 购货方信息

    /**
     * Only invoiceType is put in the intent, so lobbyOrOnline reads as null when the activity is
     * started this way.
     */
    public static void start(Context context, String invoiceType) {
        Intent intent = new Intent(context, OpenInvoiceActivity.class);
        intent.putExtra("invoiceType", invoiceType);
        context.startActivity(intent);
    }

    /**
     * 显示货物信息
     */
    private void showCargo(final List<DetailsBean> list) {
        // The whole list is redrawn on each add, so the old rows must go first or they would
        // appear twice.
        if (linearCargo != null) {
            linearCargo.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            final View itemView = LayoutInflater.from(this).inflate(R.layout.goods_list_item, null);
            TextView cargoName = itemView.findViewById(R.id.cargo_name);
            TextView cargoNum = itemView.findViewById(R.id.cargo_num);
            TextView cargoPrice = itemView.findViewById(R.id.cargo_price);
            TextView cargoTotalPrice = itemView.findViewById(R.id.cargo_totalPrice);
            ImageView imgDelete = itemView.findViewById(R.id.img_delete);
            cargoName.setText(list.get(i).getMc());
            cargoNum.setText(list.get(i).getSl());
            cargoPrice.setText(list.get(i).getDj());
            cargoTotalPrice.setText(list.get(i).getTotalPrice());
            // Delete asks for confirmation first; on confirm it removes this row's bean from the
            // same list that was drawn (cargoList in the call shown) and removes only this row,
            // without redrawing the others.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ConfirmDialog(OpenInvoiceActivity.this).show(new ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, Object data) {
                            // The bean is read from the tag when the click happens, relying on the
                            // setTag call below having run while the row was drawn.
                            DetailsBean bean = (DetailsBean) itemView.getTag();
                            list.remove(bean);
                            linearCargo.removeView(itemView);
                        }

                        @Override
                        public void onCancel(Dialog dialog, Object data) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            // The tag links the row to its own bean object, so List.remove on confirm takes out
            // the matching entry.
            itemView.setTag(list.get(i));
            linearCargo.addView(itemView);
        }
    }

    @Override
    protected String getTitleText() {
        return "增值税普通发票";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void initContentView(View parentView) {
        invoiceType = getIntent().getStringExtra("invoiceType");
        lobbyOrOnline = getIntent().getStringExtra("lobbyOrOnline");
        // 增值税普通发票
        if (invoiceType.equals("1")) {
            tvAddInfo.setText("添加货物信息(最多为5条)");
        } else if (invoiceType.equals("2")) {
            tvAddInfo.setText("添加补充信息(必填)");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加购货方信息
        if (requestCode == 1 && resultCode == 3 && data != null) {
            String purObj = data.getStringExtra("purObj");
            Logger.logError("===========", purObj);
            buyerBean = new Gson().fromJson(purObj, BuyerBean.ContentBean.GhfxxListBean.class);
            etBuyerName.setText(buyerBean.getGmfMc());
            etBuyerPhone.setText(buyerBean.getGhdwdh());
            etBuyerAddress.setText(buyerBean.getGhdwdz());
            etBuyerRegistration.setText(buyerBean.getGmfNsrsbh());
            etBuyerBank.setText(buyerBean.getGmfkhyh());
            etBuyerBankNo.setText(buyerBean.getGmfyhzh());
        }
        // 添加收货方信息
        if (requestCode == 2 && resultCode == 5 && data != null) {
            AdsListBean.ContentBean.DzListBean address = new Gson().fromJson(data.getStringExtra("adsBean"), AdsListBean.ContentBean.DzListBean.class);
            etRecipientName.setText(address.getShr());
            etRecipientPhone.setText(address.getSjhm());
            etRecipientAddress.setText(address.getShen() + address.getShi() + address.getQx() + address.getJtdz());
        }
        //  添加货物信息
        if (requestCode == 7 && resultCode == 9 && data != null) {
            String cargoJson = data.getStringExtra("cargoInfo");
            Logger.logError("=====", cargoJson);
            DetailsBean bean = new Gson().fromJson(cargoJson, DetailsBean.class);
            // The first entry's code is the reference, so deleting that entry changes which code
            // later items must match.
            if (cargoList.size() > 0 && !bean.getLevyItemCode().equals(cargoList.get(0).getLevyItemCode())) {
                ToastUtils.showShort("征收品目代码不同，请查验");
            } else if (cargoList.size() >= 5) {
                ToastUtils.showShort("货物信息最多为5条");
            } else {
                cargoList.add(bean);
                showCargo(cargoList);
            }
        }
    }

    @OnClick({R.id.buyerInfo, R.id.relative_recipientName, R.id.relative_addGoods, R.id.btn_nextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 添加购货方信息
            case R.id.buyerInfo:
                Intent intent = new Intent(this, SearchActivity.class);
                // Flag value 1 is sent under request code 1, which the first branch of
                // onActivityResult matches.
                intent.putExtra("purchaserOrGoods", 1);
                startActivityForResult(intent, 1);
                break;
            // 添加收货方信息
            case R.id.relative_recipientName:
                Intent addressIntent = new Intent(this, AddressListActivity.class);
                // Request code 2 pairs with the address branch, which expects result code 5.
                addressIntent.putExtra("isCallBack",1);
                startActivityForResult(addressIntent,2);
                break;
            // 添加货物信息
            case R.id.relative_addGoods:
                // Only type "1" opens the goods screen, under request code 7.
                if (invoiceType.equals("1")) {
                    Intent cargoIntent = new Intent(this, CargoInfoActivity.class);
                    startActivityForResult(cargoIntent, 7);
                } else if (invoiceType.equals("2")) {

                }
                break;
            // 下一步
            case R.id.btn_nextStep:
                // Only name, address and phone are required; bank, registration and bank number
                // may be left empty.
                if (TextUtils.isEmpty(etBuyerName.getText().toString()) ||
                        TextUtils.isEmpty(etBuyerAddress.getText().toString()) ||
                        TextUtils.isEmpty(etBuyerPhone.getText().toString())) {
                    ToastUtils.showShort("购货方信息不全，请补充");
                } else {
                    // Built from the edit boxes instead of reusing the searched bean, so the text
                    // the user typed is what gets sent.
                    buyerBean = new BuyerBean.ContentBean.GhfxxListBean();
                    buyerBean.setGmfMc(etBuyerName.getText().toString());
                    buyerBean.setGhdwdh(etBuyerPhone.getText().toString());
                    buyerBean.setGhdwdz(etBuyerAddress.getText().toString());
                    buyerBean.setGmfkhyh(etBuyerBank.getText().toString());
                    buyerBean.setGmfNsrsbh(etBuyerRegistration.getText().toString());
                    buyerBean.setGmfyhzh(etBuyerBankNo.getText().toString());
                    if (cargoList.size() == 0) {
                        ToastUtils.showShort("货物信息不全，请补充");
                    } else {
                        Intent detailIntent = new Intent(this, VATInvoiceDetailActivity.class);
                        detailIntent.putExtra("ghfxxListBean", new Gson().toJson(buyerBean));
                        detailIntent.putExtra("cargoList", new Gson().toJson(cargoList));
                        Logger.logError("cargoList=========", new Gson().toJson(cargoList));
                        // The detail screen always receives "1" here, whatever value invoiceType
                        // holds.
                        detailIntent.putExtra("invoiceType", "1");
                        detailIntent.putExtra("buyerRemarks",etBuyerRemarks.getText().toString());
                        startActivity(detailIntent);
                    }
                }
                break;
            default:
                break;
        }
    }
}
