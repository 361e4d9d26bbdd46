/*
 * Wraps one inflated copy of the view_task_status layout and keeps typed references to its
 * LinearLayout root and forty descendant views. Both inflate overloads build the view tree with
 * the LayoutInflater and hand its root to bind. bind looks up every required id in a fixed order
 * and calls the private constructor only when all of them are found; otherwise it throws a
 * NullPointerException naming the first id that was absent. The instance holds no other state, and
 * its fields are final, so it describes exactly the view tree passed to bind.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.widget.TaskCheckButton;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class ViewTaskStatusBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot exposes it so the caller
   * can place the whole tree in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once, in the constructor, from a view that bind has already
   * checked for null, so none of them is null on a returned binding.
   */
  @NonNull
  public final RecyclerView attachRecyclerview;

  /**
   * checkButton and checkButtonNormal have the same type but are bound to different ids, so the
   * field name is the only thing that tells them apart.
   */
  @NonNull
  public final TaskCheckButton checkButton;

  @NonNull
  public final TaskCheckButton checkButtonNormal;

  @NonNull
  public final CircleTextView ctv;

  @NonNull
  public final FrameLayout flPointTime;

  @NonNull
  public final FlowLayout flowLayoutTag;

  /**
   * gwDetailStandard and taskStatusGrid share the WorkCircleGridView type but are looked up from
   * separate ids, so each refers to its own view in the layout.
   */
  @NonNull
  public final WorkCircleGridView gwDetailStandard;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivNotSuitable;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackDetail;

  @NonNull
  public final LinearLayout llBtnComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentTop;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFinishQuestionnaire;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llLastSubmitPerson;

  @NonNull
  public final LinearLayout llRejectTimes;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final WorkCircleGridView taskStatusGrid;

  @NonNull
  public final ImageView taskStatusOneImageOnly;

  @NonNull
  public final FrameLayout taskStatusUserImageLayout;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCreator;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvExecutionDetailTitle;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvLastSubmitCreateTime;

  @NonNull
  public final TextView tvLastSubmitPerson;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRejectTimes;

  @NonNull
  public final TextView tvSubmitContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView viewTaskContent;

  @NonNull
  public final TextView viewTaskStatus;

  @NonNull
  public final TextView viewTaskTime;

  /**
   * Only bind calls this, and it passes the views in the same order as the parameter list. Fifteen
   * parameters are TextView and ten are LinearLayout, so swapping two arguments of the same type
   * would still compile but would bind the wrong view to a field.
   */
  private ViewTaskStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachRecyclerview, @NonNull TaskCheckButton checkButton,
      @NonNull TaskCheckButton checkButtonNormal, @NonNull CircleTextView ctv,
      @NonNull FrameLayout flPointTime, @NonNull FlowLayout flowLayoutTag,
      @NonNull WorkCircleGridView gwDetailStandard, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView ivNotSuitable, @NonNull ImageView ivPoint, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBackDetail, @NonNull LinearLayout llBtnComment,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentTop,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llFinishQuestionnaire,
      @NonNull LinearLayout llForm, @NonNull LinearLayout llLastSubmitPerson,
      @NonNull LinearLayout llRejectTimes, @NonNull CheckBox rbSelect,
      @NonNull RelativeLayout rlTag, @NonNull WorkCircleGridView taskStatusGrid,
      @NonNull ImageView taskStatusOneImageOnly,
      @NonNull FrameLayout taskStatusUserImageLayout, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentCreator, @NonNull TextView tvCommentTime,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvExecutionDetailTitle,
      @NonNull TextView tvFormName, @NonNull TextView tvLastSubmitCreateTime,
      @NonNull TextView tvLastSubmitPerson, @NonNull TextView tvNum, @NonNull TextView tvRejectTimes,
      @NonNull TextView tvSubmitContent, @NonNull TextView tvTag, @NonNull TextView viewTaskContent,
      @NonNull TextView viewTaskStatus, @NonNull TextView viewTaskTime) {
    // Each assignment copies a reference; no view is read or changed here, so building the binding
    // has no effect on the tree.
    this.rootView = rootView;
    this.attachRecyclerview = attachRecyclerview;
    this.checkButton = checkButton;
    this.checkButtonNormal = checkButtonNormal;
    this.ctv = ctv;
    this.flPointTime = flPointTime;
    this.flowLayoutTag = flowLayoutTag;
    this.gwDetailStandard = gwDetailStandard;
    this.ivAvatar = ivAvatar;
    this.ivNotSuitable = ivNotSuitable;
    this.ivPoint = ivPoint;
    this.llBack = llBack;
    this.llBackDetail = llBackDetail;
    this.llBtnComment = llBtnComment;
    this.llComment = llComment;
    this.llCommentTop = llCommentTop;
    this.llDelete = llDelete;
    this.llFinishQuestionnaire = llFinishQuestionnaire;
    this.llForm = llForm;
    this.llLastSubmitPerson = llLastSubmitPerson;
    this.llRejectTimes = llRejectTimes;
    this.rbSelect = rbSelect;
    this.rlTag = rlTag;
    this.taskStatusGrid = taskStatusGrid;
    this.taskStatusOneImageOnly = taskStatusOneImageOnly;
    this.taskStatusUserImageLayout = taskStatusUserImageLayout;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCreator = tvCommentCreator;
    this.tvCommentTime = tvCommentTime;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvExecutionDetailTitle = tvExecutionDetailTitle;
    this.tvFormName = tvFormName;
    this.tvLastSubmitCreateTime = tvLastSubmitCreateTime;
    this.tvLastSubmitPerson = tvLastSubmitPerson;
    this.tvNum = tvNum;
    this.tvRejectTimes = tvRejectTimes;
    this.tvSubmitContent = tvSubmitContent;
    this.tvTag = tvTag;
    this.viewTaskContent = viewTaskContent;
    this.viewTaskStatus = viewTaskStatus;
    this.viewTaskTime = viewTaskTime;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use it as a layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the layout_* attributes of the layout's root,
   * and the root is left detached for the caller to add.
   */
  @NonNull
  public static ViewTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the parent.addView call runs on
   * it. When parent is given but attachToParent is false, the parent only supplies layout params
   * and the root stays detached.
   */
  @NonNull
  public static ViewTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; bind needs that root for its id lookups and its cast.
    View root = inflater.inflate(R.layout.view_task_status, parent, false);
    // Attaching happens here, before bind, so a missing view makes bind throw after the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: ViewBindings.findChildViewById searches its
   * descendants for each id, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static ViewTaskStatusBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up resource id, so when the block is left early it
    // names the view that was not found.
    int id;
    // A break from this labelled block jumps straight to the code after it, which throws; the only
    // normal exit is the return at the end of the block. For example, if check_button is absent,
    // the lookup of attach_recyclerview succeeds, the break runs with id equal to
    // R.id.check_button, and none of the later lookups run.
    missingId: {
      // The lookups run in the same order as the constructor's parameters. When several views are
      // missing, the first one in this order is the one reported.
      id = R.id.attach_recyclerview;
      RecyclerView attachRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (attachRecyclerview == null) {
        break missingId;
      }

      id = R.id.check_button;
      TaskCheckButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.check_button_normal;
      TaskCheckButton checkButtonNormal = ViewBindings.findChildViewById(rootView, id);
      if (checkButtonNormal == null) {
        break missingId;
      }

      id = R.id.ctv;
      CircleTextView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.fl_point_time;
      FrameLayout flPointTime = ViewBindings.findChildViewById(rootView, id);
      if (flPointTime == null) {
        break missingId;
      }

      id = R.id.flow_layout_tag;
      FlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      id = R.id.gw_detail_standard;
      WorkCircleGridView gwDetailStandard = ViewBindings.findChildViewById(rootView, id);
      if (gwDetailStandard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_not_suitable;
      ImageView ivNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSuitable == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_back_detail;
      LinearLayout llBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBackDetail == null) {
        break missingId;
      }

      id = R.id.ll_btn_comment;
      LinearLayout llBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (llBtnComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_top;
      LinearLayout llCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTop == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_finish_questionnaire;
      LinearLayout llFinishQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (llFinishQuestionnaire == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_last_submit_person;
      LinearLayout llLastSubmitPerson = ViewBindings.findChildViewById(rootView, id);
      if (llLastSubmitPerson == null) {
        break missingId;
      }

      id = R.id.ll_reject_times;
      LinearLayout llRejectTimes = ViewBindings.findChildViewById(rootView, id);
      if (llRejectTimes == null) {
        break missingId;
      }

      id = R.id.rb_select;
      CheckBox rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.task_status_grid;
      WorkCircleGridView taskStatusGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusGrid == null) {
        break missingId;
      }

      id = R.id.task_status_one_image_only;
      ImageView taskStatusOneImageOnly = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusOneImageOnly == null) {
        break missingId;
      }

      id = R.id.task_status_user_image_layout;
      FrameLayout taskStatusUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_creator;
      TextView tvCommentCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCreator == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_execution_detail_title;
      TextView tvExecutionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_create_time;
      TextView tvLastSubmitCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_person;
      TextView tvLastSubmitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitPerson == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reject_times;
      TextView tvRejectTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTimes == null) {
        break missingId;
      }

      id = R.id.tv_submit_content;
      TextView tvSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_task_content;
      TextView viewTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskContent == null) {
        break missingId;
      }

      id = R.id.view_task_status;
      TextView viewTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskStatus == null) {
        break missingId;
      }

      id = R.id.view_task_time;
      TextView viewTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view tree passed in is not a
      // LinearLayout, even when every child id was found.
      return new ViewTaskStatusBinding((LinearLayout) rootView, attachRecyclerview, checkButton,
          checkButtonNormal, ctv, flPointTime, flowLayoutTag, gwDetailStandard, ivAvatar,
          ivNotSuitable, ivPoint, llBack, llBackDetail, llBtnComment, llComment, llCommentTop,
          llDelete, llFinishQuestionnaire, llForm, llLastSubmitPerson, llRejectTimes, rbSelect,
          rlTag, taskStatusGrid, taskStatusOneImageOnly, taskStatusUserImageLayout,
          tvCommentContent, tvCommentCreator, tvCommentTime, tvDeadlineTime,
          tvExecutionDetailTitle, tvFormName, tvLastSubmitCreateTime, tvLastSubmitPerson, tvNum,
          tvRejectTimes, tvSubmitContent, tvTag, viewTaskContent, viewTaskStatus, viewTaskTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding whose @NonNull fields are partly null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
