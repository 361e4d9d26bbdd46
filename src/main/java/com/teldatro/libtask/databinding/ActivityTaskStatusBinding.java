/*
 * Gives typed access to the activity_task_status layout: twenty-two children found by ID, plus the
 * root LinearLayout exposed as flBg. The children include a toolbar, a RecyclerView, two
 * TaskTagSectionView instances and twelve task-status widget views. inflate always hands the
 * layout's own root to bind. bind checks each child ID in turn and only then calls the private
 * constructor, so every public field is non-null for the life of the binding. The first missing
 * child ends binding with a NullPointerException naming its ID; flBg is the same object that
 * getRoot returns.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.widget.TaskStatusAuditActionView;
import com.teldatro.libtask.widget.TaskStatusCommentInputView;
import com.teldatro.libtask.widget.TaskStatusCommitBottomView;
import com.teldatro.libtask.widget.TaskStatusCommitLayoutView;
import com.teldatro.libtask.widget.TaskStatusCreatorInfoView;
import com.teldatro.libtask.widget.TaskStatusDetailCheckView;
import com.teldatro.libtask.widget.TaskStatusEditBottomView;
import com.teldatro.libtask.widget.TaskStatusExecuteSubmitView;
import com.teldatro.libtask.widget.TaskStatusExecutorHeaderView;
import com.teldatro.libtask.widget.TaskStatusFormSubmitView;
import com.teldatro.libtask.widget.TaskStatusHeaderView;
import com.teldatro.libtask.widget.TaskStatusNormalCheckView;
import com.teldatro.libtask.widget.TaskTagSectionView;

public final class ActivityTaskStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The constructor receives the same cast root for flBg, so both
   * fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both tag-section fields have the same type, so only their IDs tell them apart. The compiler
   * cannot catch the two being crossed.
   */
  @NonNull
  public final TaskTagSectionView executeCcTagSection;

  @NonNull
  public final TaskTagSectionView executeCheckerTagSection;

  /**
   * An appcompat LinearLayoutCompat, not android.widget.LinearLayout. The lookup's generic result
   * is cast to this type on assignment, so a different view class under this ID fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat executeRootLayout;

  @NonNull
  public final RecyclerView executeTaskStatusList;

  /**
   * Never looked up by ID. bind assigns it the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout flBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreAction;

  /**
   * This field and the eleven TaskStatus fields after it hold custom view classes from the libtask
   * widget package. bind only locates them and configures none of them.
   */
  @NonNull
  public final TaskStatusAuditActionView taskStatusAuditActionView;

  @NonNull
  public final TaskStatusCommentInputView taskStatusCommentInputView;

  @NonNull
  public final TaskStatusCommitBottomView taskStatusCommitBottomView;

  @NonNull
  public final TaskStatusCommitLayoutView taskStatusCommitLayoutView;

  @NonNull
  public final TaskStatusCreatorInfoView taskStatusCreatorInfoView;

  @NonNull
  public final TaskStatusDetailCheckView taskStatusDetailCheckView;

  @NonNull
  public final TaskStatusEditBottomView taskStatusEditBottomView;

  @NonNull
  public final TaskStatusExecuteSubmitView taskStatusExecuteSubmitView;

  @NonNull
  public final TaskStatusExecutorHeaderView taskStatusExecutorHeaderView;

  @NonNull
  public final TaskStatusFormSubmitView taskStatusFormSubmitView;

  @NonNull
  public final TaskStatusHeaderView taskStatusHeaderView;

  @NonNull
  public final TaskStatusNormalCheckView taskStatusNormalCheckView;

  /**
   * The appcompat Toolbar, not android.widget.Toolbar. The view under R.id.toolbar must be of this
   * class, or assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, as is vBlackBgComment, so any view class under these IDs binds. Only
   * absence can fail them.
   */
  @NonNull
  public final View vBlackBg;

  @NonNull
  public final View vBlackBgComment;

  /**
   * Private, so bind is the only caller, and it calls this only after all twenty-two lookups
   * returned views.
   */
  private ActivityTaskStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TaskTagSectionView executeCcTagSection,
      @NonNull TaskTagSectionView executeCheckerTagSection,
      @NonNull LinearLayoutCompat executeRootLayout,
      @NonNull RecyclerView executeTaskStatusList, @NonNull LinearLayout flBg,
      @NonNull ImageView ivBack, @NonNull ImageView ivMoreAction,
      @NonNull TaskStatusAuditActionView taskStatusAuditActionView,
      @NonNull TaskStatusCommentInputView taskStatusCommentInputView,
      @NonNull TaskStatusCommitBottomView taskStatusCommitBottomView,
      @NonNull TaskStatusCommitLayoutView taskStatusCommitLayoutView,
      @NonNull TaskStatusCreatorInfoView taskStatusCreatorInfoView,
      @NonNull TaskStatusDetailCheckView taskStatusDetailCheckView,
      @NonNull TaskStatusEditBottomView taskStatusEditBottomView,
      @NonNull TaskStatusExecuteSubmitView taskStatusExecuteSubmitView,
      @NonNull TaskStatusExecutorHeaderView taskStatusExecutorHeaderView,
      @NonNull TaskStatusFormSubmitView taskStatusFormSubmitView,
      @NonNull TaskStatusHeaderView taskStatusHeaderView,
      @NonNull TaskStatusNormalCheckView taskStatusNormalCheckView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull View vBlackBg, @NonNull View vBlackBgComment) {
    this.rootView = rootView;
    this.executeCcTagSection = executeCcTagSection;
    this.executeCheckerTagSection = executeCheckerTagSection;
    this.executeRootLayout = executeRootLayout;
    this.executeTaskStatusList = executeTaskStatusList;
    this.flBg = flBg;
    this.ivBack = ivBack;
    this.ivMoreAction = ivMoreAction;
    this.taskStatusAuditActionView = taskStatusAuditActionView;
    this.taskStatusCommentInputView = taskStatusCommentInputView;
    this.taskStatusCommitBottomView = taskStatusCommitBottomView;
    this.taskStatusCommitLayoutView = taskStatusCommitLayoutView;
    this.taskStatusCreatorInfoView = taskStatusCreatorInfoView;
    this.taskStatusDetailCheckView = taskStatusDetailCheckView;
    this.taskStatusEditBottomView = taskStatusEditBottomView;
    this.taskStatusExecuteSubmitView = taskStatusExecuteSubmitView;
    this.taskStatusExecutorHeaderView = taskStatusExecutorHeaderView;
    this.taskStatusFormSubmitView = taskStatusFormSubmitView;
    this.taskStatusHeaderView = taskStatusHeaderView;
    this.taskStatusNormalCheckView = taskStatusNormalCheckView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vBlackBg = vBlackBg;
    this.vBlackBgComment = vBlackBgComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared to return LinearLayout, narrower than the View that ViewBinding requires, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. With attaching, the inflater would return
    // the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_task_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. On a null result the break leaves this block with id
    // naming the missing view, which the code after the block turns into the exception message.
    missingId: {
      // These first four lookups run before the root is cast at flBg. Their order relative to that
      // cast decides which error a broken layout produces.
      id = R.id.execute_cc_tag_section;
      TaskTagSectionView executeCcTagSection = ViewBindings.findChildViewById(rootView, id);
      if (executeCcTagSection == null) {
        break missingId;
      }

      id = R.id.execute_checker_tag_section;
      TaskTagSectionView executeCheckerTagSection = ViewBindings.findChildViewById(rootView, id);
      if (executeCheckerTagSection == null) {
        break missingId;
      }

      id = R.id.execute_root_layout;
      LinearLayoutCompat executeRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeRootLayout == null) {
        break missingId;
      }

      id = R.id.execute_task_status_list;
      RecyclerView executeTaskStatusList = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusList == null) {
        break missingId;
      }

      // If one of the four earlier children is missing, the NullPointerException comes first.
      // Otherwise a root that is not a LinearLayout fails here with a ClassCastException before
      // the remaining eighteen lookups run.
      LinearLayout flBg = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      // Example: if a layout lacks both task_status_header_view and toolbar, the header lookup
      // runs first and breaks. The message names task_status_header_view, and toolbar is never
      // searched.
      id = R.id.task_status_audit_action_view;
      TaskStatusAuditActionView taskStatusAuditActionView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusAuditActionView == null) {
        break missingId;
      }

      id = R.id.task_status_comment_input_view;
      TaskStatusCommentInputView taskStatusCommentInputView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCommentInputView == null) {
        break missingId;
      }

      id = R.id.task_status_commit_bottom_view;
      TaskStatusCommitBottomView taskStatusCommitBottomView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCommitBottomView == null) {
        break missingId;
      }

      id = R.id.task_status_commit_layout_view;
      TaskStatusCommitLayoutView taskStatusCommitLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCommitLayoutView == null) {
        break missingId;
      }

      id = R.id.task_status_creator_info_view;
      TaskStatusCreatorInfoView taskStatusCreatorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCreatorInfoView == null) {
        break missingId;
      }

      id = R.id.task_status_detail_check_view;
      TaskStatusDetailCheckView taskStatusDetailCheckView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusDetailCheckView == null) {
        break missingId;
      }

      id = R.id.task_status_edit_bottom_view;
      TaskStatusEditBottomView taskStatusEditBottomView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusEditBottomView == null) {
        break missingId;
      }

      id = R.id.task_status_execute_submit_view;
      TaskStatusExecuteSubmitView taskStatusExecuteSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusExecuteSubmitView == null) {
        break missingId;
      }

      id = R.id.task_status_executor_header_view;
      TaskStatusExecutorHeaderView taskStatusExecutorHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusExecutorHeaderView == null) {
        break missingId;
      }

      id = R.id.task_status_form_submit_view;
      TaskStatusFormSubmitView taskStatusFormSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusFormSubmitView == null) {
        break missingId;
      }

      id = R.id.task_status_header_view;
      TaskStatusHeaderView taskStatusHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusHeaderView == null) {
        break missingId;
      }

      id = R.id.task_status_normal_check_view;
      TaskStatusNormalCheckView taskStatusNormalCheckView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusNormalCheckView == null) {
        break missingId;
      }

      // Toolbar and tv_title are checked after all twelve widget views, so a layout missing one
      // widget view and the toolbar reports only the widget view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_black_bg;
      View vBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (vBlackBg == null) {
        break missingId;
      }

      // The last check. Passing it means all twenty-two children were found, so the constructor
      // below receives no null argument.
      id = R.id.v_black_bg_comment;
      View vBlackBgComment = ViewBindings.findChildViewById(rootView, id);
      if (vBlackBgComment == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is passed both as rootView and as flBg.
      return new ActivityTaskStatusBinding((LinearLayout) rootView, executeCcTagSection,
          executeCheckerTagSection, executeRootLayout, executeTaskStatusList, flBg, ivBack,
          ivMoreAction, taskStatusAuditActionView, taskStatusCommentInputView,
          taskStatusCommitBottomView, taskStatusCommitLayoutView, taskStatusCreatorInfoView,
          taskStatusDetailCheckView, taskStatusEditBottomView, taskStatusExecuteSubmitView,
          taskStatusExecutorHeaderView, taskStatusFormSubmitView, taskStatusHeaderView,
          taskStatusNormalCheckView, toolbar, tvTitle, vBlackBg, vBlackBgComment);
    }
    // getResourceName turns the saved numeric ID back into its resource name. For a missing
    // v_black_bg_comment, the message ends with id/v_black_bg_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
