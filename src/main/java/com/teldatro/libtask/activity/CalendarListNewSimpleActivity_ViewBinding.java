/*
 * Connects CalendarListNewSimpleActivity's @BindView fields to the views in its layout and clears
 * them again. The constructor looks up each id under the given root; Utils.findRequiredViewAsType
 * throws when a view is missing or has the wrong type, naming the field in its message. unbind
 * nulls every field and can run only once.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CalendarDataView;
import com.teldatro.widget.DragFloatActionButton;

public class CalendarListNewSimpleActivity_ViewBinding implements Unbinder {
  private CalendarListNewSimpleActivity target;

  @UiThread
  public CalendarListNewSimpleActivity_ViewBinding(CalendarListNewSimpleActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarListNewSimpleActivity_ViewBinding(CalendarListNewSimpleActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tvTitle'", TextView.class);
    target.llPopRootView = Utils.findRequiredViewAsType(source, R.id.calendar_list_ll_poproot, "field 'llPopRootView'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.pop_filter_rg_status, "field 'rgStatus'", RadioGroup.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.calendar_list_user, "field 'mUser'", TextView.class);
    target.mSort = Utils.findRequiredViewAsType(source, R.id.calendar_list_tv_sort, "field 'mSort'", TextView.class);
    target.mCreate = Utils.findRequiredViewAsType(source, R.id.calendar_list_create, "field 'mCreate'", DragFloatActionButton.class);
    target.calendarDataView = Utils.findRequiredViewAsType(source, R.id.calendar_list_data, "field 'calendarDataView'", CalendarDataView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.calendar_month_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListNewSimpleActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.llPopRootView = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.rgStatus = null;
    target.mUser = null;
    target.mSort = null;
    target.mCreate = null;
    target.calendarDataView = null;
    target.mContainer = null;
  }
}
