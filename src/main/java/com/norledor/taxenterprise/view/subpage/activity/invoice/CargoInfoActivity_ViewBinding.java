/*
 * Connects CargoInfoActivity's annotated fields to views in the inflated layout by id, and routes
 * clicks on save, choose and the unit row to onViewClicked. Each lookup is required: ButterKnife's
 * Utils throws if a view is missing or has another type, naming the field in the message. The
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind then
 * nulls every field and can be called only once.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class CargoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings were already
   * released.
   */
  private CargoInfoActivity target;

  private View viewBtnSave;

  private View viewBtnChoose;

  private View viewLinearUnit;

  public CargoInfoActivity_ViewBinding(final CargoInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered for unbind and then given its listener.
    View view;
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'etGoodsName'", TextView.class);
    target.etSpecification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'etSpecification'", EditText.class);
    target.etPmbz = Utils.findRequiredViewAsType(source, R.id.et_pmbz, "field 'etPmbz'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unitPrice, "field 'etUnitPrice'", EditText.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_totalPrice, "field 'etTotalPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap does not normally run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", Button.class);
    viewBtnChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are bound by type only, with no listener.
    target.lineGoodsName = Utils.findRequiredViewAsType(source, R.id.line_goodsName, "field 'lineGoodsName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_unit, "field 'linearUnit' and method 'onViewClicked'");
    target.linearUnit = Utils.castView(view, R.id.linear_unit, "field 'linearUnit'", LinearLayout.class);
    viewLinearUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineSpecification = Utils.findRequiredViewAsType(source, R.id.line_specification, "field 'lineSpecification'", LinearLayout.class);
    target.tvCollectionItems = Utils.findRequiredViewAsType(source, R.id.tv_collectionItems, "field 'tvCollectionItems'", TextView.class);
    target.tvCollectionRate = Utils.findRequiredViewAsType(source, R.id.tv_collectionRate, "field 'tvCollectionRate'", TextView.class);
    target.taxFreeSales = Utils.findRequiredViewAsType(source, R.id.taxFreeSales, "field 'taxFreeSales'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CargoInfoActivity target = this.target;
    // A second call to unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodsName = null;
    target.etSpecification = null;
    target.etPmbz = null;
    target.etUnit = null;
    target.etNum = null;
    target.etUnitPrice = null;
    target.etTotalPrice = null;
    target.btnSave = null;
    target.btnChoose = null;
    target.lineGoodsName = null;
    target.linearUnit = null;
    target.lineSpecification = null;
    target.tvCollectionItems = null;
    target.tvCollectionRate = null;
    target.taxFreeSales = null;
    target.tax = null;
    target.linearInfo = null;

    // The listeners are removed so the released views no longer reach the activity through their
    // click callbacks.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnChoose.setOnClickListener(null);
    viewBtnChoose = null;
    viewLinearUnit.setOnClickListener(null);
    viewLinearUnit = null;
  }
}
