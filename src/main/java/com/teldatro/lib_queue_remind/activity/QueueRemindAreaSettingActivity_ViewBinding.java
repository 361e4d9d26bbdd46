/*
 * Binds the area-setting activity's views to its fields by resource id, and clears them again.
 * Construction looks up each view under the given root and assigns it to the matching field of the
 * activity. unbind sets each of those fields to null and drops the activity, so a second unbind
 * throws IllegalStateException. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.lib_queue_remind.widget.CropImageView;
import com.teldatro.lib_queue_remind.widget.RectMaskView;

public class QueueRemindAreaSettingActivity_ViewBinding implements Unbinder {
  private QueueRemindAreaSettingActivity target;

  @UiThread
  public QueueRemindAreaSettingActivity_ViewBinding(QueueRemindAreaSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindAreaSettingActivity_ViewBinding(QueueRemindAreaSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field description when the
    // id is missing from source or the view has another class. A layout change that drops or
    // retypes one of these views therefore fails here rather than later.
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.sceneNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_scene_name, "field 'sceneNameTv'", TextView.class);
    target.snapIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_snap, "field 'snapIv'", ImageView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_ai, "field 'cropImageView'", CropImageView.class);
    target.rectMaskView = Utils.findRequiredViewAsType(source, R.id.viewmask_ai, "field 'rectMaskView'", RectMaskView.class);
    target.confirmAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_trace_confirm, "field 'confirmAreaTv'", TextView.class);
    target.screenShotAgainTv = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_again, "field 'screenShotAgainTv'", TextView.class);
    target.startContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_start_container, "field 'startContainerLl'", LinearLayout.class);
    target.resetAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_trace_reset_area, "field 'resetAreaTv'", TextView.class);
    target.createTaskTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_create_task, "field 'createTaskTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRemindAreaSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.deptNameTv = null;
    target.sceneNameTv = null;
    target.snapIv = null;
    target.cropImageView = null;
    target.rectMaskView = null;
    target.confirmAreaTv = null;
    target.screenShotAgainTv = null;
    target.startContainerLl = null;
    target.resetAreaTv = null;
    target.createTaskTv = null;
  }
}
