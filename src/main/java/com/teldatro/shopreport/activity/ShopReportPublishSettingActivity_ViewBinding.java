/*
 * Binds a ShopReportPublishSettingActivity to a SettingView and a publish label, from the window
 * or a given tree, and nulls both on unbind.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;
import com.teldatro.widget.settingview.SettingView;

public class ShopReportPublishSettingActivity_ViewBinding implements Unbinder {
  private ShopReportPublishSettingActivity target;

  @UiThread
  public ShopReportPublishSettingActivity_ViewBinding(ShopReportPublishSettingActivity target) {
    // This relies on the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportPublishSettingActivity_ViewBinding(ShopReportPublishSettingActivity target,
      View source) {
    this.target = target;

    target.settingView = Utils.findRequiredViewAsType(source, R.id.view_shopreport_setting, "field 'settingView'", SettingView.class);
    // The field is spelled publistTv. The quoted string matches it and appears in the exception
    // raised when this id is missing or is not a TextView.
    target.publistTv = Utils.findRequiredViewAsType(source, R.id.tv_shopreport_publish, "field 'publistTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportPublishSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingView = null;
    target.publistTv = null;
  }
}
