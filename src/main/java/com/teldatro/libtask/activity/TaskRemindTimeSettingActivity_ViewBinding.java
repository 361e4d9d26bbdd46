/*
 * Binds the five views of the reminder time setting screen into TaskRemindTimeSettingActivity
 * fields, two RecyclerViews among them, and clears them on unbind, following ButterKnife's
 * Unbinder contract.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class TaskRemindTimeSettingActivity_ViewBinding implements Unbinder {
  private TaskRemindTimeSettingActivity target;

  /**
   * Requires the activity's content view to be set already, since the lookups start at the
   * window's decor view.
   */
  @UiThread
  public TaskRemindTimeSettingActivity_ViewBinding(TaskRemindTimeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskRemindTimeSettingActivity_ViewBinding(TaskRemindTimeSettingActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException quoting the field.
    // RecyclerView adapters are not set up here.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycle_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycle_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.item_add_time_layout, "field 'timeLayout'", LinearLayout.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.item_time_add_img, "field 'addImg'", ImageView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.task_remind_time_submit, "field 'submitTv'", TextView.class);
  }

  /**
   * A second call throws because target is nulled before the fields are cleared.
   */
  @Override
  public void unbind() {
    TaskRemindTimeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.timeLayout = null;
    target.addImg = null;
    target.submitTv = null;
  }
}
