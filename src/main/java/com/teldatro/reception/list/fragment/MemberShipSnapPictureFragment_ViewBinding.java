/*
 * Binds the views of MemberShipSnapPictureFragment: two filter TextViews, the picture list, a
 * drawer with its frame, a delete button, a mask view and a SmartRefreshLayout. All eight lookups
 * run in the constructor against the supplied root. unbind nulls the same eight fields, so the
 * fragment no longer holds any of these views afterwards.
 */
package com.teldatro.reception.list.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberShipSnapPictureFragment_ViewBinding implements Unbinder {
  private MemberShipSnapPictureFragment target;

  @UiThread
  public MemberShipSnapPictureFragment_ViewBinding(MemberShipSnapPictureFragment target,
      View source) {
    this.target = target;

    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    // The list is found by the id recycleview, spelled exactly as the layout defines it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mLayoutDl'", DrawerLayout.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_delete_tv, "field 'mDeleteTv'", TextView.class);
    // mMask is bound as a plain View, so no type cast or type check is done for it.
    target.mMask = Utils.findRequiredView(source, R.id.ay_member_ship_shop_pictures_mask, "field 'mMask'");
    // The layout must declare this same SmartRefreshLayout class, or the typed lookup fails while
    // binding.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipSnapPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind must be called at most once; a second call throws at the check above.
    this.target = null;

    target.tvSelectTime = null;
    target.tvFilterType = null;
    target.mRecyclerView = null;
    target.mDrawerFl = null;
    target.mLayoutDl = null;
    target.mDeleteTv = null;
    target.mMask = null;
    target.smartRefreshLayout = null;
  }
}
