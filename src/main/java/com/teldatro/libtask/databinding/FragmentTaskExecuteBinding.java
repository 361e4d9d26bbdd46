/*
 * Holds typed references to the views of the fragment_task_execute layout, so callers reach each
 * view through a field instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds every required child by id and hands them all to the private constructor. The
 * resulting object never changes, because every field is final and is set once from bind's
 * lookups. If any id cannot be found under the root, no binding is built and bind throws, naming
 * the first missing id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskLabelForShowView;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WorkCircleGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Every public field
 * points into the tree headed by rootView, so holding a binding keeps that whole view tree
 * reachable.
 */
public final class FragmentTaskExecuteBinding implements ViewBinding {
  /**
   * Private, and typed as LinearLayout because bind casts the supplied root to that type; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, is assigned once by the constructor, and has the exact class
   * that bind requires for the view with the matching id.
   */
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivTagDelete;

  @NonNull
  public final CircleImageView ivTaskAlreadyExecutorAvatar;

  @NonNull
  public final LinearLayoutCompat llAlreadyTaskExecutor;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llExecutionDetail;

  @NonNull
  public final LinearLayout llQuickApply;

  @NonNull
  public final LinearLayout llRefuseLayout;

  @NonNull
  public final LinearLayout llStatusUserName;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llUploadAttachment;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Not a view but the nested binding for the rl_empty child, built by
   * ViewEmptyNoRecordBinding.bind, so the views inside that child are reached through this object.
   */
  @NonNull
  public final ViewEmptyNoRecordBinding rlEmpty;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final TextView taskProcessFinish;

  @NonNull
  public final TextView taskProcessFinishAll;

  @NonNull
  public final WorkCircleGridView taskProcessGrid;

  @NonNull
  public final LinearLayout taskProcessLayout;

  @NonNull
  public final LinearLayout taskStatusAttachmentDisplayLayout;

  @NonNull
  public final RecyclerView taskStatusList;

  @NonNull
  public final AppCompatImageView taskStatusUserImage;

  @NonNull
  public final FrameLayout taskStatusUserImageLayout;

  @NonNull
  public final CircleTextView taskStatusUserImageText;

  @NonNull
  public final TextView taskStatusUserName;

  @NonNull
  public final CreateTaskLabelForShowView taskTagLabel;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTaskAlreadyExecutorTime;

  @NonNull
  public final TextView tvTaskExecutorStatus;

  @NonNull
  public final TextView tvTaskStatusFinishInfo;

  @NonNull
  public final TextView tvWatchOtherSubmit;

  /**
   * Private so that a binding can only come from bind, which has already found every argument in
   * the layout; the annotations record that none of them is null.
   */
  private FragmentTaskExecuteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull ImageView ivReadStatus, @NonNull ImageView ivTagDelete,
      @NonNull CircleImageView ivTaskAlreadyExecutorAvatar,
      @NonNull LinearLayoutCompat llAlreadyTaskExecutor, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llExecutionDetail, @NonNull LinearLayout llQuickApply,
      @NonNull LinearLayout llRefuseLayout, @NonNull LinearLayout llStatusUserName,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llUploadAttachment,
      @NonNull NestedScrollView nsv, @NonNull ViewEmptyNoRecordBinding rlEmpty,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull EditText taskProcessEdit, @NonNull TextView taskProcessFinish,
      @NonNull TextView taskProcessFinishAll, @NonNull WorkCircleGridView taskProcessGrid,
      @NonNull LinearLayout taskProcessLayout,
      @NonNull LinearLayout taskStatusAttachmentDisplayLayout,
      @NonNull RecyclerView taskStatusList, @NonNull AppCompatImageView taskStatusUserImage,
      @NonNull FrameLayout taskStatusUserImageLayout,
      @NonNull CircleTextView taskStatusUserImageText, @NonNull TextView taskStatusUserName,
      @NonNull CreateTaskLabelForShowView taskTagLabel, @NonNull TextView tvTagTime,
      @NonNull TextView tvTaskAlreadyExecutorTime, @NonNull TextView tvTaskExecutorStatus,
      @NonNull TextView tvTaskStatusFinishInfo, @NonNull TextView tvWatchOtherSubmit) {
    // The constructor only assigns fields. Adding a view means adding a field, a parameter here
    // and a lookup in bind, in matching positions, because bind passes its arguments by position.
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.ivReadStatus = ivReadStatus;
    this.ivTagDelete = ivTagDelete;
    this.ivTaskAlreadyExecutorAvatar = ivTaskAlreadyExecutorAvatar;
    this.llAlreadyTaskExecutor = llAlreadyTaskExecutor;
    this.llBottomLayout = llBottomLayout;
    this.llExecutionDetail = llExecutionDetail;
    this.llQuickApply = llQuickApply;
    this.llRefuseLayout = llRefuseLayout;
    this.llStatusUserName = llStatusUserName;
    this.llTag = llTag;
    this.llUploadAttachment = llUploadAttachment;
    this.nsv = nsv;
    this.rlEmpty = rlEmpty;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.taskProcessEdit = taskProcessEdit;
    this.taskProcessFinish = taskProcessFinish;
    this.taskProcessFinishAll = taskProcessFinishAll;
    this.taskProcessGrid = taskProcessGrid;
    this.taskProcessLayout = taskProcessLayout;
    this.taskStatusAttachmentDisplayLayout = taskStatusAttachmentDisplayLayout;
    this.taskStatusList = taskStatusList;
    this.taskStatusUserImage = taskStatusUserImage;
    this.taskStatusUserImageLayout = taskStatusUserImageLayout;
    this.taskStatusUserImageText = taskStatusUserImageText;
    this.taskStatusUserName = taskStatusUserName;
    this.taskTagLabel = taskTagLabel;
    this.tvTagTime = tvTagTime;
    this.tvTaskAlreadyExecutorTime = tvTaskAlreadyExecutorTime;
    this.tvTaskExecutorStatus = tvTaskExecutorStatus;
    this.tvTaskStatusFinishInfo = tvTaskStatusFinishInfo;
    this.tvWatchOtherSubmit = tvWatchOtherSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at bind time, so repeated calls give the same instance and no
    // lookup is repeated.
    return rootView;
  }

  @NonNull
  public static FragmentTaskExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the new root is detached and has no parent to
    // turn its layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, even when attachToParent is true, so
    // it returns the layout root rather than parent; passing parent still lets it build the root's
    // layout params from that parent.
    View root = inflater.inflate(R.layout.fragment_task_execute, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout that lacks a required id fails here with the
    // same exception as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskExecuteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns it before searching.
    int id;
    // A labeled block used as an early exit: the first null lookup breaks out to the error path
    // below and skips every later lookup and the constructor. Lookups run in a fixed order, so if
    // both iv_point and nsv were absent the message would name iv_point.
    missingId: {
      id = R.id.iv_point;
      // findChildViewById searches under rootView for the id and returns null when nothing
      // matches. The cast happens on assignment, so a view with the right id but a different class
      // fails with a ClassCastException rather than the missing-id error.
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag_delete;
      ImageView ivTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTagDelete == null) {
        break missingId;
      }

      id = R.id.iv_task_already_executor_avatar;
      CircleImageView ivTaskAlreadyExecutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAlreadyExecutorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_already_task_executor;
      LinearLayoutCompat llAlreadyTaskExecutor = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyTaskExecutor == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_execution_detail;
      LinearLayout llExecutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExecutionDetail == null) {
        break missingId;
      }

      id = R.id.ll_quick_apply;
      LinearLayout llQuickApply = ViewBindings.findChildViewById(rootView, id);
      if (llQuickApply == null) {
        break missingId;
      }

      id = R.id.ll_refuse_layout;
      LinearLayout llRefuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseLayout == null) {
        break missingId;
      }

      id = R.id.ll_status_user_name;
      LinearLayout llStatusUserName = ViewBindings.findChildViewById(rootView, id);
      if (llStatusUserName == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_upload_attachment;
      LinearLayout llUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachment == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      // rl_empty is fetched as a plain View because it is wrapped by its own binding class rather
      // than kept as a view.
      View rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }
      // The inner views of rl_empty are resolved here, before the remaining lookups, so any
      // exception this call raises comes ahead of the checks for later ids.
      ViewEmptyNoRecordBinding binding_rlEmpty = ViewEmptyNoRecordBinding.bind(rlEmpty);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.task_process_edit;
      EditText taskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessEdit == null) {
        break missingId;
      }

      id = R.id.task_process_finish;
      TextView taskProcessFinish = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessFinish == null) {
        break missingId;
      }

      id = R.id.task_process_finish_all;
      TextView taskProcessFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessFinishAll == null) {
        break missingId;
      }

      id = R.id.task_process_grid;
      WorkCircleGridView taskProcessGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessGrid == null) {
        break missingId;
      }

      id = R.id.task_process_layout;
      LinearLayout taskProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessLayout == null) {
        break missingId;
      }

      id = R.id.task_status_attachment_display_layout;
      LinearLayout taskStatusAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusAttachmentDisplayLayout == null) {
        break missingId;
      }

      // Looked up like any other view; nothing here sets an adapter or layout manager, so those
      // have to be set on the field afterwards.
      id = R.id.task_status_list;
      RecyclerView taskStatusList = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusList == null) {
        break missingId;
      }

      id = R.id.task_status_user_image;
      AppCompatImageView taskStatusUserImage = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImage == null) {
        break missingId;
      }

      id = R.id.task_status_user_image_layout;
      FrameLayout taskStatusUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImageLayout == null) {
        break missingId;
      }

      id = R.id.task_status_user_image_text;
      CircleTextView taskStatusUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImageText == null) {
        break missingId;
      }

      id = R.id.task_status_user_name;
      TextView taskStatusUserName = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserName == null) {
        break missingId;
      }

      id = R.id.task_tag_label;
      CreateTaskLabelForShowView taskTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_tag_time;
      TextView tvTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTime == null) {
        break missingId;
      }

      id = R.id.tv_task_already_executor_time;
      TextView tvTaskAlreadyExecutorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAlreadyExecutorTime == null) {
        break missingId;
      }

      id = R.id.tv_task_executor_status;
      TextView tvTaskExecutorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExecutorStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_status_finish_info;
      TextView tvTaskStatusFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatusFinishInfo == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required id was found.
      id = R.id.tv_watch_other_submit;
      TextView tvWatchOtherSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchOtherSubmit == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of rootView throws ClassCastException
      // if the supplied root is not a LinearLayout, since the signature accepts any View. The
      // arguments follow the constructor's parameter order, and binding_rlEmpty is passed in place
      // of the raw rl_empty view.
      return new FragmentTaskExecuteBinding((LinearLayout) rootView, ivPoint, ivReadStatus,
          ivTagDelete, ivTaskAlreadyExecutorAvatar, llAlreadyTaskExecutor, llBottomLayout,
          llExecutionDetail, llQuickApply, llRefuseLayout, llStatusUserName, llTag,
          llUploadAttachment, nsv, binding_rlEmpty, smartRefreshLayout, stateview, taskProcessEdit,
          taskProcessFinish, taskProcessFinishAll, taskProcessGrid, taskProcessLayout,
          taskStatusAttachmentDisplayLayout, taskStatusList, taskStatusUserImage,
          taskStatusUserImageLayout, taskStatusUserImageText, taskStatusUserName, taskTagLabel,
          tvTagTime, tvTaskAlreadyExecutorTime, tvTaskExecutorStatus, tvTaskStatusFinishInfo,
          tvWatchOtherSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing iv_point yields a name ending in id/iv_point and the message stays
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
