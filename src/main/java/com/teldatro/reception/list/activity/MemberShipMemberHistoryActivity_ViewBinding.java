/*
 * Fills seven view fields of MemberShipMemberHistoryActivity from its layout and clears them on
 * unbind. No click listeners are attached, so unbind only nulls fields. The one-argument
 * constructor searches from the window's decor view.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

public class MemberShipMemberHistoryActivity_ViewBinding implements Unbinder {
  private MemberShipMemberHistoryActivity target;

  @UiThread
  public MemberShipMemberHistoryActivity_ViewBinding(
      MemberShipMemberHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipMemberHistoryActivity_ViewBinding(MemberShipMemberHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view is not of the given
    // class; here mListRv is a plain RecyclerView.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_state_sv, "field 'mStateSv'", StateView.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mRootDl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_root_dl, "field 'mRootDl'", DrawerLayout.class);
    target.mFirstTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_first_time_tv, "field 'mFirstTimeTv'", TextView.class);
    target.mSecondTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_second_time_tv, "field 'mSecondTimeTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_history_total_tv, "field 'mTotalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipMemberHistoryActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are released, since the constructor set no listeners.
    target.mListRv = null;
    target.mStateSv = null;
    target.mDrawerFl = null;
    target.mRootDl = null;
    target.mFirstTimeTv = null;
    target.mSecondTimeTv = null;
    target.mTotalTv = null;
  }
}
