/*
 * Fills eleven view fields of the video-switching activity from its layout and resets them in
 * unbind, with no click wiring. The two-argument constructor does the lookups. The one-argument
 * form passes the window's decor view as the search root. Every lookup is optional, so any field
 * may be null when the layout omits its id, and activity code that uses these fields must check
 * for that.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsView;
import com.teldatro.widget.ExpandIconView;

public final class CruiseVideoChangeActivity_ViewBinding implements Unbinder {
  private CruiseVideoChangeActivity target;

  /**
   * Call this after the content view is set. Before that, the decor view holds no views with these
   * ids, so every field ends up null.
   */
  public CruiseVideoChangeActivity_ViewBinding(CruiseVideoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseVideoChangeActivity_ViewBinding(CruiseVideoChangeActivity target, View source) {
    this.target = target;

    target.mWaitStateView = Utils.findOptionalViewAsType(source, R.id.cruise_video_play_wait_stateview, "field 'mWaitStateView'", TextView.class);
    target.mPlayContainer = Utils.findOptionalViewAsType(source, R.id.cruise_video_play_container_layout, "field 'mPlayContainer'", FrameLayout.class);
    // If the declared class does not match the layout's actual view, IllegalStateException is
    // thrown naming the quoted field.
    target.inputMethodLayout = Utils.findOptionalViewAsType(source, R.id.cruise_video_shop_layout, "field 'inputMethodLayout'", InputMethodLinearLayout.class);
    target.mDeviceListLayout = Utils.findOptionalViewAsType(source, R.id.cruise_device_layout, "field 'mDeviceListLayout'", LinearLayout.class);
    target.mDeviceTitle = Utils.findOptionalViewAsType(source, R.id.cruise_device_title, "field 'mDeviceTitle'", TextView.class);
    target.mDeviceAction = Utils.findOptionalViewAsType(source, R.id.cruise_device_action, "field 'mDeviceAction'", ExpandIconView.class);
    target.mPositionLayout = Utils.findOptionalViewAsType(source, R.id.cruise_position_layout, "field 'mPositionLayout'", LinearLayout.class);
    target.mCruisePositionAction = Utils.findOptionalViewAsType(source, R.id.cruise_position_action, "field 'mCruisePositionAction'", ExpandIconView.class);
    target.mCruiseStaticsView = Utils.findOptionalViewAsType(source, R.id.cruise_video_statics_view, "field 'mCruiseStaticsView'", CruiseStatisticsView.class);
    target.mOpenStaticsBtn = Utils.findOptionalViewAsType(source, R.id.cruise_video_open_statics_btn, "field 'mOpenStaticsBtn'", ImageView.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    CruiseVideoChangeActivity target = this.target;
    // Throws IllegalStateException if unbind already ran, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The order has no effect here because no
    // listeners are held.
    target.mWaitStateView = null;
    target.mPlayContainer = null;
    target.inputMethodLayout = null;
    target.mDeviceListLayout = null;
    target.mDeviceTitle = null;
    target.mDeviceAction = null;
    target.mPositionLayout = null;
    target.mCruisePositionAction = null;
    target.mCruiseStaticsView = null;
    target.mOpenStaticsBtn = null;
    target.mDrawerLayout = null;
  }
}
