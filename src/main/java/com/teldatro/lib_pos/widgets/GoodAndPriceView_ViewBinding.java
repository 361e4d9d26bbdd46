/*
 * Looks up fourteen child views of a GoodAndPriceView by resource id and stores them in the view's
 * fields, then sets those fields back to null in unbind. The constructor does all the binding at
 * once through ButterKnife's Utils.findRequiredViewAsType, which fails when an id is absent or its
 * view is not the requested class. The binder keeps the target between the two steps, so unbind
 * must follow construction and run only once.
 */
package com.teldatro.lib_pos.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_pos.R;
import com.teldatro.widget.XEditText;

public class GoodAndPriceView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the bound fields; it is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private GoodAndPriceView target;

  @UiThread
  public GoodAndPriceView_ViewBinding(GoodAndPriceView target) {
    // Uses the view itself as the search root, so every id must be inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public GoodAndPriceView_ViewBinding(GoodAndPriceView target, View source) {
    this.target = target;

    // The quoted field description ends up in ButterKnife's error message when this view is
    // missing or of another type.
    target.spType = Utils.findRequiredViewAsType(source, R.id.pos_add_sp_type, "field 'spType'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.pos_add_et_price, "field 'etPrice'", XEditText.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.pos_add_ib_delete, "field 'ibDelete'", ImageButton.class);
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_unitprice, "field 'llUnitPrice'", LinearLayout.class);
    target.llGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_goods_num, "field 'llGoodsNum'", LinearLayout.class);
    target.llSmallSum = Utils.findRequiredViewAsType(source, R.id.ll_small_sum, "field 'llSmallSum'", LinearLayout.class);
    target.llBills = Utils.findRequiredViewAsType(source, R.id.ll_bills, "field 'llBills'", LinearLayout.class);
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.pos_add_et_quantity, "field 'etQuantity'", XEditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.pos_add_tv_totalprice, "field 'tvTotalPrice'", TextView.class);
    target.etBills = Utils.findRequiredViewAsType(source, R.id.pos_add_et_bills, "field 'etBills'", XEditText.class);
    target.etSum = Utils.findRequiredViewAsType(source, R.id.pos_add_et_sum, "field 'etSum'", XEditText.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.llChooseGood = Utils.findRequiredViewAsType(source, R.id.ll_choose_good_type, "field 'llChooseGood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAndPriceView target = this.target;
    // A second unbind finds target already null and throws, so the owner must call this exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spType = null;
    target.etPrice = null;
    target.ibDelete = null;
    target.llUnitPrice = null;
    target.llGoodsNum = null;
    target.llSmallSum = null;
    target.llBills = null;
    target.llSum = null;
    target.etQuantity = null;
    target.tvTotalPrice = null;
    target.etBills = null;
    target.etSum = null;
    target.tvSum = null;
    target.llChooseGood = null;
  }
}
