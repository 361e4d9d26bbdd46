/*
 * Connects each @BindView field of AICheckTaskDetailActivity to the view with the matching id, and
 * clears those fields again. ButterKnife.bind(this) in the activity looks this class up by name
 * and calls the one-argument constructor, which searches the window's decor view. Each field gets
 * its view through findRequiredViewAsType, which throws if the id is missing or the view has
 * another type. unbind nulls every field and can run only once.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.RectMaskView;

public class AICheckTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null once unbind has run.
   */
  private AICheckTaskDetailActivity target;

  public AICheckTaskDetailActivity_ViewBinding(AICheckTaskDetailActivity target) {
    // The decor view is the root of the whole window, so every id is looked up across the entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AICheckTaskDetailActivity_ViewBinding(AICheckTaskDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or has the
    // wrong type.
    target.startOrStopBtn = Utils.findRequiredViewAsType(source, R.id.btn_start_stop_check, "field 'startOrStopBtn'", Button.class);
    target.bottomStartCheckLl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_start_stop_check, "field 'bottomStartCheckLl'", RelativeLayout.class);
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.taskNameEt = Utils.findRequiredViewAsType(source, R.id.et_ai_del_task_name, "field 'taskNameEt'", EditText.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_days, "field 'daysTv'", TextView.class);
    target.taskCycleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_task_cycle, "field 'taskCycleTv'", TextView.class);
    target.executeTimeT = Utils.findRequiredViewAsType(source, R.id.tv_ai_execution_time, "field 'executeTimeT'", TextView.class);
    target.processorTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_processor, "field 'processorTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_delete, "field 'deleteIv'", ImageView.class);
    target.modifyIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_modify, "field 'modifyIv'", ImageView.class);
    target.selectNameContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_select_name_container, "field 'selectNameContainerLl'", LinearLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_distinguish_rule, "field 'ruleTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_pic, "field 'picIv'", ImageView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.view_ai_mask, "field 'maskView'", RectMaskView.class);
    target.areaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_ai_area_select, "field 'areaSelectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AICheckTaskDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.startOrStopBtn = null;
    target.bottomStartCheckLl = null;
    target.deptNameTv = null;
    target.taskNameEt = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.daysTv = null;
    target.taskCycleTv = null;
    target.executeTimeT = null;
    target.processorTv = null;
    target.deleteIv = null;
    target.modifyIv = null;
    target.selectNameContainerLl = null;
    target.ruleTv = null;
    target.picIv = null;
    target.maskView = null;
    target.areaSelectRecyclerView = null;
  }
}
