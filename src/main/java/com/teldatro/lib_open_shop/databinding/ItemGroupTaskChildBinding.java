/*
 * Binds the item_group_task_child layout to eighteen typed child views under a LinearLayout root:
 * three containers, two DividerViews, three ImageViews, nine TextViews and a plain View. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id in a fixed order
 * and throws a NullPointerException naming the first absent id. Otherwise it passes all eighteen
 * views to the private constructor, so a returned instance holds no null view. The fields are
 * final and public, so callers read and update the views directly after binding.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.DividerView;

public final class ItemGroupTaskChildBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). It is a different view from the nested clLayout,
   * llHeadLineIco and llPlanStartTime containers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clLayout;

  @NonNull
  public final DividerView dvLineBottom;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivExecutorPhone;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final LinearLayout llHeadLineIco;

  @NonNull
  public final LinearLayout llPlanStartTime;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvReportExecutor;

  @NonNull
  public final TextView tvReportExecutorName;

  @NonNull
  public final TextView tvReportPlanStartTimeTag;

  @NonNull
  public final TextView tvReportPlanStartTimeValue;

  @NonNull
  public final TextView tvReportStatus;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeCalculate;

  @NonNull
  public final TextView tvReportTimeValue;

  /**
   * Declared as plain View, so its lookup accepts any view type carrying v_divider and cannot fail
   * on type; only an absent id stops binding.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there. The parameter order must match the call in bind: many neighbours share the
   * TextView type, so a swapped pair would still compile but wire the wrong views.
   */
  private ItemGroupTaskChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clLayout, @NonNull DividerView dvLineBottom,
      @NonNull DividerView dvLineTop, @NonNull ImageView ivExecutorPhone,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivPassStatus,
      @NonNull LinearLayout llHeadLineIco, @NonNull LinearLayout llPlanStartTime,
      @NonNull TextView tvProcessName, @NonNull TextView tvReportExecutor,
      @NonNull TextView tvReportExecutorName, @NonNull TextView tvReportPlanStartTimeTag,
      @NonNull TextView tvReportPlanStartTimeValue, @NonNull TextView tvReportStatus,
      @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeCalculate,
      @NonNull TextView tvReportTimeValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivExecutorPhone = ivExecutorPhone;
    this.ivHeadIcon = ivHeadIcon;
    this.ivPassStatus = ivPassStatus;
    this.llHeadLineIco = llHeadLineIco;
    this.llPlanStartTime = llPlanStartTime;
    this.tvProcessName = tvProcessName;
    this.tvReportExecutor = tvReportExecutor;
    this.tvReportExecutorName = tvReportExecutorName;
    this.tvReportPlanStartTimeTag = tvReportPlanStartTimeTag;
    this.tvReportPlanStartTimeValue = tvReportPlanStartTimeValue;
    this.tvReportStatus = tvReportStatus;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeCalculate = tvReportTimeCalculate;
    this.tvReportTimeValue = tvReportTimeValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, while a non-null parent still supplies
    // layout params. The addView below is then the single attach, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTaskChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides only which id is reported when several are absent; it has no
      // effect on a successful bind.
      id = R.id.cl_layout;
      RelativeLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.dv_line_bottom;
      // The result type comes from the assignment, so a view carrying dv_line_bottom that is not a
      // DividerView throws ClassCastException rather than taking the NullPointerException path.
      DividerView dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_executor_phone;
      ImageView ivExecutorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivExecutorPhone == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_pass_status;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      // Lookups search the whole tree beneath the root, so a child found here may sit inside one
      // of the nested containers bound above.
      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.ll_plan_start_time;
      LinearLayout llPlanStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanStartTime == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_report_executor;
      TextView tvReportExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutor == null) {
        break missingId;
      }

      id = R.id.tv_report_executor_name;
      TextView tvReportExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutorName == null) {
        break missingId;
      }

      // The tag and value text views are resolved separately, even though llPlanStartTime is also
      // bound. Each must exist on its own for binding to succeed.
      id = R.id.tv_report_plan_start_time_tag;
      TextView tvReportPlanStartTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPlanStartTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_report_plan_start_time_value;
      TextView tvReportPlanStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPlanStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_report_status;
      TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_report_time_calculate;
      TextView tvReportTimeCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeCalculate == null) {
        break missingId;
      }

      id = R.id.tv_report_time_value;
      TextView tvReportTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reaching this point means all eighteen lookups succeeded. The cast then requires the
      // layout root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemGroupTaskChildBinding((LinearLayout) rootView, clLayout, dvLineBottom,
          dvLineTop, ivExecutorPhone, ivHeadIcon, ivPassStatus, llHeadLineIco, llPlanStartTime,
          tvProcessName, tvReportExecutor, tvReportExecutorName, tvReportPlanStartTimeTag,
          tvReportPlanStartTimeValue, tvReportStatus, tvReportTime, tvReportTimeCalculate,
          tvReportTimeValue, vDivider);
    }
    // Example: if every lookup up to tv_report_status succeeds and tv_report_time is absent, id
    // holds R.id.tv_report_time and the later lookups never run, so the message ends with
    // id/tv_report_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
