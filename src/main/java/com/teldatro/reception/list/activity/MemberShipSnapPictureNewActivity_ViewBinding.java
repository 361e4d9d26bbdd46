/*
 * Attaches four views of the snapshot-picture screen (back image, segment tab layout, settings
 * label and view pager) to fields on the activity, with no click listeners. Because there are no
 * listeners, unbind only nulls those fields, and a second call throws.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.reception.list.R;

public class MemberShipSnapPictureNewActivity_ViewBinding implements Unbinder {
  private MemberShipSnapPictureNewActivity target;

  @UiThread
  public MemberShipSnapPictureNewActivity_ViewBinding(
      MemberShipSnapPictureNewActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipSnapPictureNewActivity_ViewBinding(
      MemberShipSnapPictureNewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or cannot be
    // cast to the field's type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.stupidHeaderLayoutSegment = Utils.findRequiredViewAsType(source, R.id.stupid_header_layout_segment, "field 'stupidHeaderLayoutSegment'", SegmentTabLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipSnapPictureNewActivity target = this.target;
    // Guards against a second unbind call by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.stupidHeaderLayoutSegment = null;
    target.tvSet = null;
    target.viewPager = null;
  }
}
