/*
 * Binds DrawerTimeSelectView to its layout with ButterKnife. The constructor stores a LinearLayout
 * and two TextViews on the target and attaches debouncing click listeners to four views that all
 * call target.onViewClicked. The reset and submit views get listeners but no target field, so only
 * this binder's fields reach them. unbind, allowed once, nulls the three target fields and then
 * detaches and forgets all four listeners.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class DrawerTimeSelectView_ViewBinding implements Unbinder {
  private DrawerTimeSelectView target;

  private View startTimeTvView;

  private View endTimeTvView;

  private View resetTvView;

  private View submitTvView;

  @UiThread
  public DrawerTimeSelectView_ViewBinding(DrawerTimeSelectView target, View view) {
    this.target = target;

    View view1;
    // mSortLl gets a field but no listener, so it has no binder field and unbind only nulls it;
    // the lookup throws IllegalStateException if the id is missing or the view is not a
    // LinearLayout.
    target.mSortLl = Utils.findRequiredViewAsType(view, R.id.view_reception_desk_time_select_sort_ll, "field 'mSortLl'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_time_select_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
    target.mStartTimeTv = Utils.castView(view1, R.id.view_reception_desk_time_select_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    startTimeTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_time_select_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
    target.mEndTimeTv = Utils.castView(view1, R.id.view_reception_desk_time_select_end_time_tv, "field 'mEndTimeTv'", TextView.class);
    endTimeTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No target field here, only the listener, so resetTvView is what unbind uses to detach it.
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_time_select_reset_tv, "method 'onViewClicked'");
    resetTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_time_select_submit_tv, "method 'onViewClicked'");
    submitTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerTimeSelectView target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortLl = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;

    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
