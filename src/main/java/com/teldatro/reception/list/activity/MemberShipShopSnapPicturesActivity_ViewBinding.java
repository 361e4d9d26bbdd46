/*
 * Attaches the shop snapshot-pictures screen's list, drawer, filter labels, delete label and mask
 * view to fields on the activity. Only the time and pattern labels get click listeners, and both
 * call the activity's onViewClicked method. Those two views are kept here so unbind can detach
 * their listeners after clearing all seven activity fields. unbind may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipShopSnapPicturesActivity_ViewBinding implements Unbinder {
  private MemberShipShopSnapPicturesActivity target;

  private View view7f0b00ec;

  private View view7f0b00eb;

  @UiThread
  public MemberShipShopSnapPicturesActivity_ViewBinding(
      MemberShipShopSnapPicturesActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipShopSnapPicturesActivity_ViewBinding(
      final MemberShipShopSnapPicturesActivity target, View source) {
    this.target = target;

    View view;
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_list_rv, "field 'mListRv'", RecyclerView.class);
    // The drawer's content frame and the DrawerLayout are bound separately, so the activity holds
    // both the container and the panel inside it.
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_layout_dl, "field 'mLayoutDl'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ay_member_ship_shop_pictures_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
    target.mTimeTv = Utils.castView(view, R.id.ay_member_ship_shop_pictures_time_tv, "field 'mTimeTv'", TextView.class);
    view7f0b00ec = view;
    // The debounced listener forwards the clicked view, and the activity must tell the time label
    // from the pattern label by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_shop_pictures_pattern_tv, "field 'mPatternTv' and method 'onViewClicked'");
    target.mPatternTv = Utils.castView(view, R.id.ay_member_ship_shop_pictures_pattern_tv, "field 'mPatternTv'", TextView.class);
    view7f0b00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete label is bound as a field only, so any click handling for it has to be set up by
    // the activity.
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_pictures_delete_tv, "field 'mDeleteTv'", TextView.class);
    // The plain findRequiredView is used because the field is typed as View and needs no cast; it
    // still fails if the view is absent.
    target.mMask = Utils.findRequiredView(source, R.id.ay_member_ship_shop_pictures_mask, "field 'mMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipShopSnapPicturesActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mDrawerFl = null;
    target.mLayoutDl = null;
    target.mTimeTv = null;
    target.mPatternTv = null;
    target.mDeleteTv = null;
    target.mMask = null;

    // Clearing the listeners drops their hold on the activity, which they capture.
    view7f0b00ec.setOnClickListener(null);
    view7f0b00ec = null;
    view7f0b00eb.setOnClickListener(null);
    view7f0b00eb = null;
  }
}
