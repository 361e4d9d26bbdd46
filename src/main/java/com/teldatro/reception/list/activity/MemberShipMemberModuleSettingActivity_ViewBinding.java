/*
 * Binds the tab layout and view pager of MemberShipMemberModuleSettingActivity from its layout,
 * searching from the decor view by default, and nulls both on unbind, which throws if run twice.
 */
package com.teldatro.reception.list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.reception.list.R;

public class MemberShipMemberModuleSettingActivity_ViewBinding implements Unbinder {
  private MemberShipMemberModuleSettingActivity target;

  @UiThread
  public MemberShipMemberModuleSettingActivity_ViewBinding(
      MemberShipMemberModuleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipMemberModuleSettingActivity_ViewBinding(
      MemberShipMemberModuleSettingActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong class.
    target.mTitleCtl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_title_ctl, "field 'mTitleCtl'", CommonTabLayout.class);
    target.mPageVp = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_page_vp, "field 'mPageVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipMemberModuleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCtl = null;
    target.mPageVp = null;
  }
}
