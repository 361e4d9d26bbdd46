/*
 * Gives typed access to the views of the activity_welcome_guests layout, so callers read public
 * fields instead of casting findViewById results. Both inflate overloads inflate that layout and
 * hand its root to bind. bind looks up every required child by id in a fixed order, wraps the
 * included title bar in its own binding, and only then calls the private constructor. Every field
 * is final and set once, so a binding describes exactly one inflated tree. A missing child stops
 * construction with a NullPointerException naming the first absent id, so no instance ever holds a
 * null view.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.ConfigFlowRangeWithOutPicView;

public final class ActivityWelcomeGuestsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conActionRepeat;

  @NonNull
  public final ConstraintLayout conActionTime;

  @NonNull
  public final ConfigFlowRangeWithOutPicView configFlowRangeWithOutPicView;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final RoundedImageView imRobotAvatar;

  /**
   * A binding rather than a view: bind wraps the included title bar in
   * ViewToolbarTranslateBinding, so its children are reached through that object's own fields.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final ImageView ivRobotPoint;

  @NonNull
  public final ImageView ivRobotTime;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final RecyclerView recRepeat;

  @NonNull
  public final RelativeLayout rlGuiderPointConfig;

  @NonNull
  public final RelativeLayout rlStatusNameCard;

  @NonNull
  public final Switch switchTask;

  @NonNull
  public final TextView tvChooseRepeat;

  @NonNull
  public final TextView tvChooseRepeatConfirm;

  @NonNull
  public final TextView tvChooseRepeatDesc;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvChooseTimeDesc;

  @NonNull
  public final TextView tvGuiderPointConfig;

  @NonNull
  public final TextView tvGuiderPointPositionAngle;

  @NonNull
  public final TextView tvGuiderPointScheduleStart;

  @NonNull
  public final TextView tvSetMasterDevice;

  @NonNull
  public final TextView tvStatusNameCard;

  /**
   * Private so instances come only from bind, which has already checked every argument against the
   * tree; the parameter order must match the constructor call at the end of bind.
   */
  private ActivityWelcomeGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conActionRepeat, @NonNull ConstraintLayout conActionTime,
      @NonNull ConfigFlowRangeWithOutPicView configFlowRangeWithOutPicView,
      @NonNull ImageView imArrowRight, @NonNull RoundedImageView imRobotAvatar,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull ImageView ivRobotPoint,
      @NonNull ImageView ivRobotTime, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull RecyclerView recRepeat, @NonNull RelativeLayout rlGuiderPointConfig,
      @NonNull RelativeLayout rlStatusNameCard, @NonNull Switch switchTask,
      @NonNull TextView tvChooseRepeat, @NonNull TextView tvChooseRepeatConfirm,
      @NonNull TextView tvChooseRepeatDesc, @NonNull TextView tvChooseTime,
      @NonNull TextView tvChooseTimeDesc, @NonNull TextView tvGuiderPointConfig,
      @NonNull TextView tvGuiderPointPositionAngle, @NonNull TextView tvGuiderPointScheduleStart,
      @NonNull TextView tvSetMasterDevice, @NonNull TextView tvStatusNameCard) {
    this.rootView = rootView;
    this.conActionRepeat = conActionRepeat;
    this.conActionTime = conActionTime;
    this.configFlowRangeWithOutPicView = configFlowRangeWithOutPicView;
    this.imArrowRight = imArrowRight;
    this.imRobotAvatar = imRobotAvatar;
    this.inTitleBar = inTitleBar;
    this.ivRobotPoint = ivRobotPoint;
    this.ivRobotTime = ivRobotTime;
    this.line1 = line1;
    this.line2 = line2;
    this.recRepeat = recRepeat;
    this.rlGuiderPointConfig = rlGuiderPointConfig;
    this.rlStatusNameCard = rlStatusNameCard;
    this.switchTask = switchTask;
    this.tvChooseRepeat = tvChooseRepeat;
    this.tvChooseRepeatConfirm = tvChooseRepeatConfirm;
    this.tvChooseRepeatDesc = tvChooseRepeatDesc;
    this.tvChooseTime = tvChooseTime;
    this.tvChooseTimeDesc = tvChooseTimeDesc;
    this.tvGuiderPointConfig = tvGuiderPointConfig;
    this.tvGuiderPointPositionAngle = tvGuiderPointPositionAngle;
    this.tvGuiderPointScheduleStart = tvGuiderPointScheduleStart;
    this.tvSetMasterDevice = tvSetMasterDevice;
    this.tvStatusNameCard = tvStatusNameCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ActivityWelcomeGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityWelcomeGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. A non-null parent still supplies the layout params read from the root's XML
    // attributes, and adding the view by hand afterwards keeps root pointing at this layout's
    // tree.
    View root = inflater.inflate(R.layout.activity_welcome_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is the root of this layout; the final
   * cast throws ClassCastException if that root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityWelcomeGuestsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first missing id, so only one id is reported: if
    // both tv_choose_time and tv_status_name_card were absent, the message would name
    // tv_choose_time.
    missingId: {
      id = R.id.con_action_repeat;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      ConstraintLayout conActionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (conActionRepeat == null) {
        break missingId;
      }

      id = R.id.con_action_time;
      ConstraintLayout conActionTime = ViewBindings.findChildViewById(rootView, id);
      if (conActionTime == null) {
        break missingId;
      }

      id = R.id.config_flow_range_with_out_pic_view;
      ConfigFlowRangeWithOutPicView configFlowRangeWithOutPicView = ViewBindings.findChildViewById(rootView, id);
      if (configFlowRangeWithOutPicView == null) {
        break missingId;
      }

      id = R.id.im_arrow_right;
      ImageView imArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imArrowRight == null) {
        break missingId;
      }

      id = R.id.im_robot_avatar;
      RoundedImageView imRobotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imRobotAvatar == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Typed as a plain View because the include's root type is handled by the nested binding.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // Built as soon as the included view is found, and passed to the constructor in place of the
      // raw view.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.iv_robot_point;
      ImageView ivRobotPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotPoint == null) {
        break missingId;
      }

      id = R.id.iv_robot_time;
      ImageView ivRobotTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotTime == null) {
        break missingId;
      }

      id = R.id.line_1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rec_repeat;
      RecyclerView recRepeat = ViewBindings.findChildViewById(rootView, id);
      if (recRepeat == null) {
        break missingId;
      }

      id = R.id.rl_guider_point_config;
      RelativeLayout rlGuiderPointConfig = ViewBindings.findChildViewById(rootView, id);
      if (rlGuiderPointConfig == null) {
        break missingId;
      }

      id = R.id.rl_status_name_card;
      RelativeLayout rlStatusNameCard = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusNameCard == null) {
        break missingId;
      }

      id = R.id.switch_task;
      Switch switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      id = R.id.tv_choose_repeat;
      TextView tvChooseRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepeat == null) {
        break missingId;
      }

      id = R.id.tv_choose_repeat_confirm;
      TextView tvChooseRepeatConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepeatConfirm == null) {
        break missingId;
      }

      id = R.id.tv_choose_repeat_desc;
      TextView tvChooseRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepeatDesc == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_time_desc;
      TextView tvChooseTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_guider_point_config;
      TextView tvGuiderPointConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiderPointConfig == null) {
        break missingId;
      }

      id = R.id.tv_guider_point_position_angle;
      TextView tvGuiderPointPositionAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiderPointPositionAngle == null) {
        break missingId;
      }

      id = R.id.tv_guider_point_schedule_start;
      TextView tvGuiderPointScheduleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiderPointScheduleStart == null) {
        break missingId;
      }

      id = R.id.tv_set_master_device;
      TextView tvSetMasterDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMasterDevice == null) {
        break missingId;
      }

      id = R.id.tv_status_name_card;
      TextView tvStatusNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNameCard == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument is non-null.
      return new ActivityWelcomeGuestsBinding((ConstraintLayout) rootView, conActionRepeat,
          conActionTime, configFlowRangeWithOutPicView, imArrowRight, imRobotAvatar,
          binding_inTitleBar, ivRobotPoint, ivRobotTime, line1, line2, recRepeat,
          rlGuiderPointConfig, rlStatusNameCard, switchTask, tvChooseRepeat, tvChooseRepeatConfirm,
          tvChooseRepeatDesc, tvChooseTime, tvChooseTimeDesc, tvGuiderPointConfig,
          tvGuiderPointPositionAngle, tvGuiderPointScheduleStart, tvSetMasterDevice,
          tvStatusNameCard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry name, so the message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
