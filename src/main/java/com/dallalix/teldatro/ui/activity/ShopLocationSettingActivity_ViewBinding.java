/*
 * Binds the area picker's header text and list view onto the activity's fields by resource id, and
 * nulls them on unbind. The one-argument constructor searches the activity window's decor view,
 * and the other takes any root view. Binding fails at once if either view is missing or is of
 * another type.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ShopLocationSettingActivity_ViewBinding implements Unbinder {
  private ShopLocationSettingActivity target;

  public ShopLocationSettingActivity_ViewBinding(ShopLocationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopLocationSettingActivity_ViewBinding(ShopLocationSettingActivity target, View source) {
    this.target = target;

    target.mShopLocationSettingTips = Utils.findRequiredViewAsType(source, R.id.shop_location_setting_tips, "field 'mShopLocationSettingTips'", TextView.class);
    target.mShopLocationSettingList = Utils.findRequiredViewAsType(source, R.id.shop_location_setting_list, "field 'mShopLocationSettingList'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopLocationSettingActivity target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopLocationSettingTips = null;
    target.mShopLocationSettingList = null;
  }
}
