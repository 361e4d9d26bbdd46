/*
 * Binds the question type layout of the report center: a pie chart, its list, two container views,
 * the stateview image and three text views. Control enters through inflate, which inflates the
 * layout resource without attaching it, optionally adds it to the parent, then delegates to bind.
 * bind searches under the given root for each of the eight ids in turn and returns a holder only
 * if all are present. The first missing id ends binding with a NullPointerException naming that
 * resource. Ids such as tv_display_name and rv_type_list also occur in other layouts, but each
 * lookup stays within this root.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

public final class LayoutReportCenterExamQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final ImageView stateview;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvCurriculumCount;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private LayoutReportCenterExamQuestionTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAllTaskCountLayout, @NonNull PieChart pctTask,
      @NonNull RelativeLayout rlGrowth, @NonNull RecyclerView rvTypeList,
      @NonNull ImageView stateview, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvCurriculumCount, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvCurriculumCount = tvCurriculumCount;
    this.tvDisplayName = tvDisplayName;
  }

  /**
   * Returns the same root that bind was given, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterExamQuestionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterExamQuestionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching LayoutParams
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.layout_report_center_exam_question_type, parent, false);
    if (attachToParent) {
      // This add happens only when requested; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterExamQuestionTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // Eight lookups run in order from ll_all_task_count_layout to tv_display_name. For example, if
    // pct_task and tv_all_task_count are both missing, the break after pct_task means only
    // pct_task appears in the message.
    missingId: {
      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

      id = R.id.pct_task;
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_growth;
      RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_count;
      TextView tvCurriculumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast then requires the root to be a
      // LinearLayoutCompat, or it throws ClassCastException.
      return new LayoutReportCenterExamQuestionTypeBinding((LinearLayoutCompat) rootView,
          llAllTaskCountLayout, pctTask, rlGrowth, rvTypeList, stateview, tvAllTaskCount,
          tvCurriculumCount, tvDisplayName);
    }
    // id still holds the failed lookup's id here, and getResourceName expands it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
