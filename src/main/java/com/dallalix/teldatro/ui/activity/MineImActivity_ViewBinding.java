/*
 * Connects MineImActivity to its layout. The constructor finds each view the activity uses by
 * resource id inside a root view and stores it in the matching activity field. unbind later clears
 * those fields. The one-argument constructor takes the root from the activity's window decor view,
 * so the layout must already be installed when it runs. The fields are valid only between
 * construction and unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.RoundTextView;
import com.teldatro.widget.StateView;

public class MineImActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and setting it to null marks the bindings as cleared.
   */
  private MineImActivity target;

  public MineImActivity_ViewBinding(MineImActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public MineImActivity_ViewBinding(MineImActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view is not of the
    // given class, ButterKnife throws, and the quoted field text is used in that error message.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.sv_loading_view, "field 'mLoadingView'", StateView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineEmail = Utils.findRequiredViewAsType(source, R.id.mine_email, "field 'mineEmail'", TextView.class);
    target.mineDesc = Utils.findRequiredViewAsType(source, R.id.mine_desc, "field 'mineDesc'", TextView.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherTime = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tvOtherTime'", TextView.class);
    target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'tvOtherContent'", TextView.class);
    target.llOtherWorkCycle = Utils.findRequiredViewAsType(source, R.id.ll_other_work_cycle, "field 'llOtherWorkCycle'", LinearLayout.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.ctvAvatarNoIcon = Utils.findRequiredViewAsType(source, R.id.ctv_avatar_no_icon, "field 'ctvAvatarNoIcon'", RoundTextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", ImageView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", FrameLayout.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_task, "field 'mTaskLayout'", LinearLayout.class);
    target.mTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_other_task_time, "field 'mTaskTime'", TextView.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_other_task_content, "field 'mTaskContent'", TextView.class);
    // llLine is looked up without a type check, so any View with that id is accepted.
    target.llLine = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linearMain'", LinearLayout.class);
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineImActivity target = this.target;
    // A second call finds the target already null and throws, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the binding no longer holds the activity.
    this.target = null;

    // Each field set in the constructor is reset here, which drops the activity's references to
    // the view tree.
    target.mLoadingView = null;
    target.mineName = null;
    target.mineEmail = null;
    target.mineDesc = null;
    target.llMyInfo = null;
    target.llScore = null;
    target.tvOtherName = null;
    target.tvOtherTime = null;
    target.tvOtherContent = null;
    target.llOtherWorkCycle = null;
    target.btnSendMsg = null;
    target.ctvAvatarNoIcon = null;
    target.civAvatar = null;
    target.itemIcon = null;
    target.tvMinePhone = null;
    target.tvScore = null;
    target.mTaskLayout = null;
    target.mTaskTime = null;
    target.mTaskContent = null;
    target.llLine = null;
    target.linearMain = null;
    target.frameMain = null;
  }
}
