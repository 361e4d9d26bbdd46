/*
 * Binds the nine views of AiRobotDetailActivity by id and releases them on unbind, using
 * ButterKnife's Utils. Each findRequiredViewAsType call throws at bind time if its id is absent
 * from the layout or the view is not of the requested class, including the RectMaskView mask.
 * unbind nulls every field and then refuses a second call with IllegalStateException, because the
 * target reference is cleared first. Any view added to the activity with @BindView needs a
 * matching lookup here and a matching null in unbind.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.RectMaskView;

public class AiRobotDetailActivity_ViewBinding implements Unbinder {
  private AiRobotDetailActivity target;

  public AiRobotDetailActivity_ViewBinding(AiRobotDetailActivity target) {
    // Looks the views up in the activity's decor view, so it must run after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AiRobotDetailActivity_ViewBinding(AiRobotDetailActivity target, View source) {
    this.target = target;

    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.sceneNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_scene_name, "field 'sceneNameTv'", TextView.class);
    target.robotNameEt = Utils.findRequiredViewAsType(source, R.id.et_ai_robot_name, "field 'robotNameEt'", EditText.class);
    target.snapIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_snap, "field 'snapIv'", ImageView.class);
    target.resultContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_result_container, "field 'resultContainerLl'", LinearLayout.class);
    // The mask is requested as RectMaskView, so the layout element with this id must be that
    // class.
    target.rectMaskView = Utils.findRequiredViewAsType(source, R.id.view_ai_mask, "field 'rectMaskView'", RectMaskView.class);
    target.againDistinguishTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_again_distinguish, "field 'againDistinguishTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_ai_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.createTaskTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_create_task, "field 'createTaskTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AiRobotDetailActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind fails here instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deptNameTv = null;
    target.sceneNameTv = null;
    target.robotNameEt = null;
    target.snapIv = null;
    target.resultContainerLl = null;
    target.rectMaskView = null;
    target.againDistinguishTv = null;
    target.bottomLayout = null;
    target.createTaskTv = null;
  }
}
