/*
 * Binds a ShopReportCardInfoActivity to ten views: cancel and save labels, an avatar image, five
 * ShopReportInputInfoView fields, a second image and a Switch. The constructors fill the
 * activity's fields from the window or a given tree, and unbind nulls each of them plus the
 * target, once.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;
import com.teldatro.shopreport.widget.ShopReportInputInfoView;

public class ShopReportCardInfoActivity_ViewBinding implements Unbinder {
  private ShopReportCardInfoActivity target;

  @UiThread
  public ShopReportCardInfoActivity_ViewBinding(ShopReportCardInfoActivity target) {
    // This goes through the window's decor view, so it belongs after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportCardInfoActivity_ViewBinding(ShopReportCardInfoActivity target, View source) {
    this.target = target;

    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_card_cancel, "field 'cancelTv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_card_save, "field 'saveTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_card_avatar, "field 'avatarIv'", ImageView.class);
    // Five lookups share the ShopReportInputInfoView type but read distinct ids, so each field
    // gets its own view. Swapping ids in the layout swaps which field a view lands in.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.view_card_name, "field 'nameView'", ShopReportInputInfoView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.view_card_company, "field 'companyView'", ShopReportInputInfoView.class);
    target.jobView = Utils.findRequiredViewAsType(source, R.id.view_card_job, "field 'jobView'", ShopReportInputInfoView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.view_card_phone, "field 'phoneView'", ShopReportInputInfoView.class);
    target.weixinView = Utils.findRequiredViewAsType(source, R.id.view_card_weixin, "field 'weixinView'", ShopReportInputInfoView.class);
    target.weixinCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_card_weixin, "field 'weixinCodeIv'", ImageView.class);
    // Switch is the platform android.widget.Switch, so a different switch class at this id fails
    // the type check.
    target.cardSwitch = Utils.findRequiredViewAsType(source, R.id.switch_card, "field 'cardSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportCardInfoActivity target = this.target;
    // This throws on a second unbind, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.saveTv = null;
    target.avatarIv = null;
    target.nameView = null;
    target.companyView = null;
    target.jobView = null;
    target.phoneView = null;
    target.weixinView = null;
    target.weixinCodeIv = null;
    target.cardSwitch = null;
  }
}
