/*
 * Binds six SettingView rows of StoreSettingActivity into the activity's fields and nulls them on
 * unbind. Lookups run in order under a root view. The first missing id or wrong view type throws
 * and leaves the remaining fields unset.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public class StoreSettingActivity_ViewBinding implements Unbinder {
  private StoreSettingActivity target;

  @UiThread
  public StoreSettingActivity_ViewBinding(StoreSettingActivity target) {
    // Binding against the decor view covers the whole window content, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSettingActivity_ViewBinding(StoreSettingActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when this lookup fails.
    target.sbTags = Utils.findRequiredViewAsType(source, R.id.sb_tags, "field 'sbTags'", SettingView.class);
    target.sbInvite = Utils.findRequiredViewAsType(source, R.id.sb_invite, "field 'sbInvite'", SettingView.class);
    target.sbApply = Utils.findRequiredViewAsType(source, R.id.sb_apply, "field 'sbApply'", SettingView.class);
    target.sbShop = Utils.findRequiredViewAsType(source, R.id.sb_shop, "field 'sbShop'", SettingView.class);
    target.sbDevice = Utils.findRequiredViewAsType(source, R.id.sb_device, "field 'sbDevice'", SettingView.class);
    target.sbList = Utils.findRequiredViewAsType(source, R.id.sb_list, "field 'sbList'", SettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSettingActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbTags = null;
    target.sbInvite = null;
    target.sbApply = null;
    target.sbShop = null;
    target.sbDevice = null;
    target.sbList = null;
  }
}
