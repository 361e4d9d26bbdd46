/*
 * Binds one item_summary_progress_task row, a LinearLayout root with three TextViews and a view
 * named viewDiver. Callers go through inflate or bind. bind finds the four children in order and
 * builds the object, or throws a NullPointerException naming the first missing id, so every public
 * field of a returned instance is set.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemSummaryProgressTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReportExecutorName;

  @NonNull
  public final TextView tvReportTimeCalculate;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Plain View type, so only the id is checked, not the class.
   */
  @NonNull
  public final View viewDiver;

  private ItemSummaryProgressTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReportExecutorName, @NonNull TextView tvReportTimeCalculate,
      @NonNull TextView tvTaskName, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.tvReportExecutorName = tvReportExecutorName;
    this.tvReportTimeCalculate = tvReportTimeCalculate;
    this.tvTaskName = tvTaskName;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryProgressTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryProgressTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the row root is returned for bind. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_progress_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryProgressTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_report_executor_name;
      TextView tvReportExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportExecutorName == null) {
        break missingId;
      }

      // The id tv_report_time_calculate is also used in ItemReportListBinding. The lookup is
      // scoped to this rootView, so each row finds only its own view.
      id = R.id.tv_report_time_calculate;
      TextView tvReportTimeCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeCalculate == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSummaryProgressTaskBinding((LinearLayout) rootView, tvReportExecutorName,
          tvReportTimeCalculate, tvTaskName, viewDiver);
    }
    // For example, if view_diver is the only absent view, the three text lookups pass and the
    // message names view_diver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
