/*
 * Binds seven views of MemberShipStatementActivity and routes clicks on three of them to the
 * activity's onViewClicked. Each of the three clickable views is fetched with a plain lookup and
 * then cast, so one View both fills the field and receives a listener. Each is also kept in a
 * binder field so unbind can detach its listener later. Unbind clears the target, then its seven
 * fields, then the listeners and saved views.
 */
package com.teldatro.lib_member_statement.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberShipStatementActivity_ViewBinding implements Unbinder {
  private MemberShipStatementActivity target;

  /**
   * Kept only so unbind can remove the listener set on the shop name view; deviceView and timeView
   * below serve the same role.
   */
  private View shopNameView;

  private View deviceView;

  private View timeView;

  @UiThread
  public MemberShipStatementActivity_ViewBinding(MemberShipStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they hold this parameter, not
   * this.target, so only removing the listeners in unbind drops their reference.
   */
  @UiThread
  public MemberShipStatementActivity_ViewBinding(final MemberShipStatementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ay_member_statement_shop_name_tv, "field 'mShopNameTv' and method 'onViewClicked'");
    // castView throws IllegalStateException with the quoted description if the found view is not a
    // TextView.
    target.mShopNameTv = Utils.castView(view, R.id.ay_member_statement_shop_name_tv, "field 'mShopNameTv'", TextView.class);
    shopNameView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // re-enabled on the main thread, including clicks on the other two views, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler serve all three views.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_statement_device_tv, "field 'mDeviceTv' and method 'onViewClicked'");
    target.mDeviceTv = Utils.castView(view, R.id.ay_member_statement_device_tv, "field 'mDeviceTv'", TextView.class);
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_statement_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
    target.mTimeTv = Utils.castView(view, R.id.ay_member_statement_time_tv, "field 'mTimeTv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_member_statement_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_statement_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.ay_member_statement_layout_dl, "field 'mLayoutDl'", DrawerLayout.class);
    target.mScreenshotSl = Utils.findRequiredViewAsType(source, R.id.ay_member_statement_screenshot_sl, "field 'mScreenshotSl'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopNameTv = null;
    target.mDeviceTv = null;
    target.mTimeTv = null;
    target.mContentLl = null;
    target.mDrawerFl = null;
    target.mLayoutDl = null;
    target.mScreenshotSl = null;

    // Without this, the three views keep listeners that call back into the activity after unbind.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
