/*
 * Binds the nine views of the simple task list screen into TaskListSimpleActivity fields,
 * including a RadioGroup and a DragFloatActionButton, and clears them again on unbind through
 * ButterKnife's Unbinder. The constructor must run once the activity has views to find, and unbind
 * may run only once.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.DragFloatActionButton;

public final class TaskListSimpleActivity_ViewBinding implements Unbinder {
  private TaskListSimpleActivity target;

  @UiThread
  public TaskListSimpleActivity_ViewBinding(TaskListSimpleActivity target) {
    // Looks up views under the window's decor view, which holds them only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListSimpleActivity_ViewBinding(TaskListSimpleActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes ButterKnife throw IllegalStateException naming the
    // quoted field, and the later fields stay unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tvTitle'", TextView.class);
    target.llPopRootView = Utils.findRequiredViewAsType(source, R.id.calendar_list_ll_poproot, "field 'llPopRootView'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.pop_filter_rg_status, "field 'rgStatus'", RadioGroup.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.calendar_list_user, "field 'mUser'", TextView.class);
    target.mSort = Utils.findRequiredViewAsType(source, R.id.calendar_list_tv_sort, "field 'mSort'", TextView.class);
    target.mCreate = Utils.findRequiredViewAsType(source, R.id.calendar_list_create, "field 'mCreate'", DragFloatActionButton.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.calendar_month_container, "field 'mContainer'", FrameLayout.class);
  }

  /**
   * Nulls target first so a repeated call throws, then releases all nine view references held by
   * the activity.
   */
  @Override
  public void unbind() {
    TaskListSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llPopRootView = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.rgStatus = null;
    target.mUser = null;
    target.mSort = null;
    target.mCreate = null;
    target.mContainer = null;
  }
}
