/*
 * Holds typed references into one inflated item_report_list row, whose root is a ConstraintLayout,
 * so callers can fill its texts and icon without repeated tree searches. inflate creates the row
 * and hands it to bind. bind resolves every child by id in a fixed order and either builds the
 * object or throws, naming the first absent id. Unlike the other references, clLayout is not
 * looked up: it is the root view itself, so clLayout and getRoot() return the same object.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root in bind and is never searched for
   * among the children.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivExecutorPhone;

  @NonNull
  public final LinearLayout llFinishDate;

  @NonNull
  public final LinearLayout llPlanStartTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishTimeValue;

  @NonNull
  public final TextView tvReportAddress;

  @NonNull
  public final TextView tvReportExecutor;

  @NonNull
  public final TextView tvReportName;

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

  /**
   * Private, so bind is the only path to an instance, which keeps every field non-null.
   */
  private ItemReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivExecutorPhone,
      @NonNull LinearLayout llFinishDate, @NonNull LinearLayout llPlanStartTime,
      @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTimeValue,
      @NonNull TextView tvReportAddress, @NonNull TextView tvReportExecutor,
      @NonNull TextView tvReportName, @NonNull TextView tvReportPlanStartTimeTag,
      @NonNull TextView tvReportPlanStartTimeValue, @NonNull TextView tvReportStatus,
      @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeCalculate) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivExecutorPhone = ivExecutorPhone;
    this.llFinishDate = llFinishDate;
    this.llPlanStartTime = llPlanStartTime;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishTimeValue = tvFinishTimeValue;
    this.tvReportAddress = tvReportAddress;
    this.tvReportExecutor = tvReportExecutor;
    this.tvReportName = tvReportName;
    this.tvReportPlanStartTimeTag = tvReportPlanStartTimeTag;
    this.tvReportPlanStartTimeValue = tvReportPlanStartTimeValue;
    this.tvReportStatus = tvReportStatus;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeCalculate = tvReportTimeCalculate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which the caller must attach itself when inflate ran with
    // attachToParent false.
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the row root, not the parent. Attaching is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as clLayout, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup. id is still unassigned at this point, which compiles
      // because no break can occur before the first assignment below.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // From here on, a null result means no view under the root carries that id, and control
      // jumps straight to the throw.
      id = R.id.iv_executor_phone;
      ImageView ivExecutorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivExecutorPhone == null) {
        break missingId;
      }

      id = R.id.ll_finish_date;
      LinearLayout llFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (llFinishDate == null) {
        break missingId;
      }

      id = R.id.ll_plan_start_time;
      LinearLayout llPlanStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanStartTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time_value;
      TextView tvFinishTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_report_address;
      TextView tvReportAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAddress == null) {
        break missingId;
      }

      id = R.id.tv_report_executor;
      TextView tvReportExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutor == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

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

      // This is the last lookup. If it passes, all thirteen child references are non-null.
      id = R.id.tv_report_time_calculate;
      TextView tvReportTimeCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeCalculate == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held as clLayout.
      return new ItemReportListBinding((ConstraintLayout) rootView, clLayout, ivExecutorPhone,
          llFinishDate, llPlanStartTime, tvFinishTime, tvFinishTimeValue, tvReportAddress,
          tvReportExecutor, tvReportName, tvReportPlanStartTimeTag, tvReportPlanStartTimeValue,
          tvReportStatus, tvReportTime, tvReportTimeCalculate);
    }
    // getResourceName yields the full "package:type/name" form, for example
    // "com.teldatro.lib_open_shop:id/tv_report_time", so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that wants to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
