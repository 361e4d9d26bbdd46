/*
 * Binds the execute submit layout, a LinearLayout root with seven nested linear layouts, an
 * EditText, two text views and a WorkCircleGridView, to typed fields. inflate builds the tree from
 * R.layout.view_task_status_execute_submit and passes it to bind. bind searches for each of the
 * eleven children by id in a fixed order and throws on the first one absent. Because the
 * constructor is private and only bind calls it, every public field of an instance is non-null and
 * stays fixed for its lifetime.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * 执行人操作时的底部状态，用来填写执行人的工作状态，以及上传照片，填写文字进行任务的执行
 */
public final class ViewTaskStatusExecuteSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout executeLlBottomLayout;

  /**
   * 执行操作时的底部状态时间显示执行详情
   */
  @NonNull
  public final LinearLayout executeLlExecutionDetail;

  @NonNull
  public final LinearLayout executeLlQuickApply;

  /**
   * 执行状态下的 拒绝 布局
   */
  @NonNull
  public final LinearLayout executeLlRefuseLayout;

  @NonNull
  public final LinearLayout executeLlUploadAttachment;

  @NonNull
  public final EditText executeTaskProcessEdit;

  @NonNull
  public final TextView executeTaskProcessFinish;

  @NonNull
  public final TextView executeTaskProcessFinishAll;

  @NonNull
  public final WorkCircleGridView executeTaskProcessGrid;

  @NonNull
  public final LinearLayout executeTaskProcessLayout;

  @NonNull
  public final LinearLayout executeTaskStatusAttachmentDisplayLayout;

  /**
   * Seven parameters are LinearLayouts and two are TextViews, all passed by position. The argument
   * order in bind must match this list exactly, or fields will reference the wrong views without
   * any compile error.
   */
  private ViewTaskStatusExecuteSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout executeLlBottomLayout,
      @NonNull LinearLayout executeLlExecutionDetail,
      @NonNull LinearLayout executeLlQuickApply,
      @NonNull LinearLayout executeLlRefuseLayout,
      @NonNull LinearLayout executeLlUploadAttachment, @NonNull EditText executeTaskProcessEdit,
      @NonNull TextView executeTaskProcessFinish, @NonNull TextView executeTaskProcessFinishAll,
      @NonNull WorkCircleGridView executeTaskProcessGrid,
      @NonNull LinearLayout executeTaskProcessLayout,
      @NonNull LinearLayout executeTaskStatusAttachmentDisplayLayout) {
    this.rootView = rootView;
    this.executeLlBottomLayout = executeLlBottomLayout;
    this.executeLlExecutionDetail = executeLlExecutionDetail;
    this.executeLlQuickApply = executeLlQuickApply;
    this.executeLlRefuseLayout = executeLlRefuseLayout;
    this.executeLlUploadAttachment = executeLlUploadAttachment;
    this.executeTaskProcessEdit = executeTaskProcessEdit;
    this.executeTaskProcessFinish = executeTaskProcessFinish;
    this.executeTaskProcessFinishAll = executeTaskProcessFinishAll;
    this.executeTaskProcessGrid = executeTaskProcessGrid;
    this.executeTaskProcessLayout = executeTaskProcessLayout;
    this.executeTaskStatusAttachmentDisplayLayout = executeTaskStatusAttachmentDisplayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusExecuteSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout attributes then have no
    // parent to resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusExecuteSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent. The parent
    // still lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.view_task_status_execute_submit, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusExecuteSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eleven lookups share this block. Each one sets id first, so a null result breaks out
    // with id naming exactly the view that was missing. For example, if
    // execute_task_process_finish is absent, the six lookups before it succeed, id becomes
    // R.id.execute_task_process_finish, the later lookups are skipped, and the exception names
    // that view.
    missingId: {
      id = R.id.execute_ll_bottom_layout;
      LinearLayout executeLlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeLlBottomLayout == null) {
        break missingId;
      }

      id = R.id.execute_ll_execution_detail;
      LinearLayout executeLlExecutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (executeLlExecutionDetail == null) {
        break missingId;
      }

      id = R.id.execute_ll_quick_apply;
      LinearLayout executeLlQuickApply = ViewBindings.findChildViewById(rootView, id);
      if (executeLlQuickApply == null) {
        break missingId;
      }

      id = R.id.execute_ll_refuse_layout;
      LinearLayout executeLlRefuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeLlRefuseLayout == null) {
        break missingId;
      }

      id = R.id.execute_ll_upload_attachment;
      LinearLayout executeLlUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (executeLlUploadAttachment == null) {
        break missingId;
      }

      id = R.id.execute_task_process_edit;
      EditText executeTaskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskProcessEdit == null) {
        break missingId;
      }

      id = R.id.execute_task_process_finish;
      TextView executeTaskProcessFinish = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskProcessFinish == null) {
        break missingId;
      }

      id = R.id.execute_task_process_finish_all;
      TextView executeTaskProcessFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskProcessFinishAll == null) {
        break missingId;
      }

      id = R.id.execute_task_process_grid;
      WorkCircleGridView executeTaskProcessGrid = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskProcessGrid == null) {
        break missingId;
      }

      id = R.id.execute_task_process_layout;
      LinearLayout executeTaskProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskProcessLayout == null) {
        break missingId;
      }

      id = R.id.execute_task_status_attachment_display_layout;
      LinearLayout executeTaskStatusAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (executeTaskStatusAttachmentDisplayLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A rootView that is not a LinearLayout throws
      // ClassCastException here rather than returning a binding.
      return new ViewTaskStatusExecuteSubmitBinding((LinearLayout) rootView, executeLlBottomLayout,
          executeLlExecutionDetail, executeLlQuickApply, executeLlRefuseLayout,
          executeLlUploadAttachment, executeTaskProcessEdit, executeTaskProcessFinish,
          executeTaskProcessFinishAll, executeTaskProcessGrid, executeTaskProcessLayout,
          executeTaskStatusAttachmentDisplayLayout);
    }
    // Resolves the missing id to its "package:id/name" resource name, so the NullPointerException
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
