/*
 * Connects SchedulingMainActivity's segment tab layout and its NoneScrollPager to the views with
 * ids tab_scheduling_main and view_pager, and clears both on unbind.
 */
package com.teldatro.scheduling.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.scheduling.R;

public class SchedulingMainActivity_ViewBinding implements Unbinder {
  private SchedulingMainActivity target;

  @UiThread
  public SchedulingMainActivity_ViewBinding(SchedulingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingMainActivity_ViewBinding(SchedulingMainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_scheduling_main, "field 'tabLayout'", SegmentTabLayout.class);
    // The element under view_pager must be a NoneScrollPager or a subclass of it. A plain pager
    // there fails the type check and throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoneScrollPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding holds no reference to the activity.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
