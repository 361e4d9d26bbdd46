/*
 * Wires nine view fields of the shop settings activity to views looked up by id in a source view,
 * and clears them again when unbound. The one-argument constructor passes the activity window's
 * decor view to the two-argument constructor, which does the lookups. Each lookup also checks the
 * view against the expected widget class. The stored target doubles as the bound/unbound flag:
 * unbind reads it, nulls it, then nulls every field.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below must exist somewhere
   * in the activity's inflated layout.
   */
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field if the id is absent
   * or the view is not of the given class, so a layout change breaks binding at once instead of
   * leaving a null field.
   */
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target, View source) {
    this.target = target;

    target.shopSetttingTest = Utils.findRequiredViewAsType(source, R.id.shop_settting_test, "field 'shopSetttingTest'", SettingButton.class);
    target.mNameBtn = Utils.findRequiredViewAsType(source, R.id.shop_setting_name_btn, "field 'mNameBtn'", SettingButton.class);
    target.mTopSettingView = Utils.findRequiredViewAsType(source, R.id.shop_setting_top, "field 'mTopSettingView'", SettingView.class);
    target.mSettingButton = Utils.findRequiredViewAsType(source, R.id.shop_setting_button, "field 'mSettingButton'", SettingButton.class);
    target.mCreatBarSb = Utils.findRequiredViewAsType(source, R.id.shop_setting_barcode, "field 'mCreatBarSb'", SettingButton.class);
    target.mDevregister = Utils.findRequiredViewAsType(source, R.id.shop_setting_dev_reg, "field 'mDevregister'", SettingButton.class);
    target.mSceneBtn = Utils.findRequiredViewAsType(source, R.id.shop_setting_scene, "field 'mSceneBtn'", SettingButton.class);
    target.mShopRentRemind = Utils.findRequiredViewAsType(source, R.id.shop_rent_remind, "field 'mShopRentRemind'", SettingButton.class);
    target.mStoreRentTime = Utils.findRequiredViewAsType(source, R.id.tv_store_rent_time, "field 'mStoreRentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.shopSetttingTest = null;
    target.mNameBtn = null;
    target.mTopSettingView = null;
    target.mSettingButton = null;
    target.mCreatBarSb = null;
    target.mDevregister = null;
    target.mSceneBtn = null;
    target.mShopRentRemind = null;
    target.mStoreRentTime = null;
  }
}
