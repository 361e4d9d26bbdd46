/*
 * Binds the address detail screen's tips text, input field and submit button onto the activity's
 * fields by resource id, and clears them on unbind. The one-argument constructor looks in the
 * activity window's decor view, and the other accepts any root view. A missing view, or one of
 * another type, makes binding fail at once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ShopLocationDetailSettingActivity_ViewBinding implements Unbinder {
  private ShopLocationDetailSettingActivity target;

  public ShopLocationDetailSettingActivity_ViewBinding(ShopLocationDetailSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopLocationDetailSettingActivity_ViewBinding(ShopLocationDetailSettingActivity target,
      View source) {
    this.target = target;

    target.mTips = Utils.findRequiredViewAsType(source, R.id.shop_location_detail_setting_tips, "field 'mTips'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.shop_location_detail_setting_edit, "field 'mEdit'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.shop_location_detail_setting_submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ShopLocationDetailSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.mEdit = null;
    target.mSubmit = null;
  }
}
