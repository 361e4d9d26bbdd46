/*
 * Binds the activity_oral_task_history_record layout, rooted in a LinearLayoutCompat, to typed
 * fields for its navigation, header, list, chart, state and text views. inflate creates the tree
 * and defers to bind. bind resolves each child by id in a fixed order and constructs the binding
 * only when all nine are present. Any miss throws a NullPointerException carrying the missing id's
 * resource name.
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

import com.teldatro.train.R;
import com.teldatro.train.widgets.LineChartView;
import com.teldatro.widget.StateView;

public final class ActivityOralTaskHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvOralTaskRecord;

  @NonNull
  public final LineChartView scoreRankLineChart;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvMaxRank;

  @NonNull
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvStudyAgain;

  /**
   * Private and reached only from bind after all nine lookups succeed, so no field is ever null.
   */
  private ActivityOralTaskHistoryRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llContentContainer,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvOralTaskRecord,
      @NonNull LineChartView scoreRankLineChart, @NonNull StateView stateview,
      @NonNull TextView tvMaxRank, @NonNull TextView tvMaxScore, @NonNull TextView tvStudyAgain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContentContainer = llContentContainer;
    this.rlTagHeader = rlTagHeader;
    this.rvOralTaskRecord = rvOralTaskRecord;
    this.scoreRankLineChart = scoreRankLineChart;
    this.stateview = stateview;
    this.tvMaxRank = tvMaxRank;
    this.tvMaxScore = tvMaxScore;
    this.tvStudyAgain = tvStudyAgain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralTaskHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralTaskHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false for the inflater; the manual addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_task_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralTaskHistoryRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This container is a separate view found by id under the root, even though it shares the
      // root's LinearLayoutCompat type.
      id = R.id.ll_content_container;
      LinearLayoutCompat llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_oral_task_record;
      RecyclerView rvOralTaskRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvOralTaskRecord == null) {
        break missingId;
      }

      // The lookup returns a generic type, so a view of another class under this id would fail
      // with ClassCastException at this assignment, not through the null check.
      id = R.id.score_rank_line_chart;
      LineChartView scoreRankLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scoreRankLineChart == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_max_rank;
      TextView tvMaxRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRank == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = R.id.tv_study_again;
      TextView tvStudyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgain == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with a different top-level view type
      // fails here with ClassCastException.
      return new ActivityOralTaskHistoryRecordBinding((LinearLayoutCompat) rootView, ivBack,
          llContentContainer, rlTagHeader, rvOralTaskRecord, scoreRankLineChart, stateview,
          tvMaxRank, tvMaxScore, tvStudyAgain);
    }
    // If stateview is absent but the first five views exist, id is R.id.stateview here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
