/*
 * ButterKnife binding for DrawerTimeSelectView. The constructor looks up the sort row and the two
 * date fields in the source view and stores them in the target's fields. It also gives the two
 * date fields, the reset view and the submit view a DebouncingOnClickListener, each forwarding to
 * onViewClicked. unbind clears those fields, detaches the listeners and drops the target, and a
 * second unbind throws.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class DrawerTimeSelectView_ViewBinding implements Unbinder {
  private DrawerTimeSelectView target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View startTimeClick;
  private View endTimeClick;
  private View resetClick;
  private View submitClick;

  public DrawerTimeSelectView_ViewBinding(final DrawerTimeSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that quotes this description if the id is
    // missing or has a different type.
    target.mSortLl = Utils.findRequiredViewAsType(source, R.id.view_drawer_time_select_sort_ll, "field 'mSortLl'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.view_drawer_time_select_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
    target.mStartTimeTv = Utils.castView(view, R.id.view_drawer_time_select_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    startTimeClick = view;
    // Ignores a further click that arrives before the current one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_drawer_time_select_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
    target.mEndTimeTv = Utils.castView(view, R.id.view_drawer_time_select_end_time_tv, "field 'mEndTimeTv'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and submit views are only click targets, not stored in fields.
    view = Utils.findRequiredView(source, R.id.view_drawer_time_select_reset_tv, "method 'onViewClicked'");
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_drawer_time_select_submit_tv, "method 'onViewClicked'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerTimeSelectView target = this.target;
    // Guards against a second unbind, since the target reference is dropped right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortLl = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;

    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
