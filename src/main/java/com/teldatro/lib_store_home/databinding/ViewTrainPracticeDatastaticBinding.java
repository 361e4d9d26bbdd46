package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

/**
 * Typed references to the views of view_train_practice_datastatic.
 */
public final class ViewTrainPracticeDatastaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgress cpFinishRateProgress;

  @NonNull
  public final CircularProgress cpPassRateProgress;

  @NonNull
  public final TextView tvAssignCountCompareValue;

  @NonNull
  public final TextView tvAssignCountValue;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFinishCountCompareValue;

  @NonNull
  public final TextView tvFinishCountValue;

  @NonNull
  public final TextView tvFinishRateCompareValue;

  @NonNull
  public final TextView tvFinishRateRankCompareValue;

  @NonNull
  public final TextView tvFinishRateRankTotalValue;

  @NonNull
  public final TextView tvFinishRateRankValue;

  @NonNull
  public final TextView tvFinishRateValue;

  @NonNull
  public final TextView tvPassCountCompareValue;

  @NonNull
  public final TextView tvPassCountValue;

  @NonNull
  public final TextView tvPassRateCompareValue;

  @NonNull
  public final TextView tvPassRateRankCompareValue;

  @NonNull
  public final TextView tvPassRateRankTotalValue;

  @NonNull
  public final TextView tvPassRateRankValue;

  @NonNull
  public final TextView tvPassRateValue;

  private ViewTrainPracticeDatastaticBinding(@NonNull LinearLayoutCompat rootView, @NonNull CircularProgress cpFinishRateProgress, @NonNull CircularProgress cpPassRateProgress, @NonNull TextView tvAssignCountCompareValue, @NonNull TextView tvAssignCountValue, @NonNull TextView tvDisplayName, @NonNull TextView tvFinishCountCompareValue, @NonNull TextView tvFinishCountValue, @NonNull TextView tvFinishRateCompareValue, @NonNull TextView tvFinishRateRankCompareValue, @NonNull TextView tvFinishRateRankTotalValue, @NonNull TextView tvFinishRateRankValue, @NonNull TextView tvFinishRateValue, @NonNull TextView tvPassCountCompareValue, @NonNull TextView tvPassCountValue, @NonNull TextView tvPassRateCompareValue, @NonNull TextView tvPassRateRankCompareValue, @NonNull TextView tvPassRateRankTotalValue, @NonNull TextView tvPassRateRankValue, @NonNull TextView tvPassRateValue) {
    this.rootView = rootView;
    this.cpFinishRateProgress = cpFinishRateProgress;
    this.cpPassRateProgress = cpPassRateProgress;
    this.tvAssignCountCompareValue = tvAssignCountCompareValue;
    this.tvAssignCountValue = tvAssignCountValue;
    this.tvDisplayName = tvDisplayName;
    this.tvFinishCountCompareValue = tvFinishCountCompareValue;
    this.tvFinishCountValue = tvFinishCountValue;
    this.tvFinishRateCompareValue = tvFinishRateCompareValue;
    this.tvFinishRateRankCompareValue = tvFinishRateRankCompareValue;
    this.tvFinishRateRankTotalValue = tvFinishRateRankTotalValue;
    this.tvFinishRateRankValue = tvFinishRateRankValue;
    this.tvFinishRateValue = tvFinishRateValue;
    this.tvPassCountCompareValue = tvPassCountCompareValue;
    this.tvPassCountValue = tvPassCountValue;
    this.tvPassRateCompareValue = tvPassRateCompareValue;
    this.tvPassRateRankCompareValue = tvPassRateRankCompareValue;
    this.tvPassRateRankTotalValue = tvPassRateRankTotalValue;
    this.tvPassRateRankValue = tvPassRateRankValue;
    this.tvPassRateValue = tvPassRateValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainPracticeDatastaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainPracticeDatastaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_train_practice_datastatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainPracticeDatastaticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_finish_rate_progress;
      CircularProgress cpFinishRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpFinishRateProgress == null) {
        break missingId;
      }

      id = R.id.cp_pass_rate_progress;
      CircularProgress cpPassRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpPassRateProgress == null) {
        break missingId;
      }

      id = R.id.tv_assign_count_compare_value;
      TextView tvAssignCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_assign_count_value;
      TextView tvAssignCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCountValue == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_finish_count_compare_value;
      TextView tvFinishCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_count_value;
      TextView tvFinishCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCountValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate_compare_value;
      TextView tvFinishRateCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRateCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate_rank_compare_value;
      TextView tvFinishRateRankCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRateRankCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate_rank_total_value;
      TextView tvFinishRateRankTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRateRankTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate_rank_value;
      TextView tvFinishRateRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRateRankValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate_value;
      TextView tvFinishRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRateValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_count_compare_value;
      TextView tvPassCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_count_value;
      TextView tvPassCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCountValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_compare_value;
      TextView tvPassRateCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_rank_compare_value;
      TextView tvPassRateRankCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateRankCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_rank_total_value;
      TextView tvPassRateRankTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateRankTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_rank_value;
      TextView tvPassRateRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateRankValue == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_value;
      TextView tvPassRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateValue == null) {
        break missingId;
      }

      return new ViewTrainPracticeDatastaticBinding((LinearLayoutCompat) rootView, cpFinishRateProgress, cpPassRateProgress, tvAssignCountCompareValue, tvAssignCountValue, tvDisplayName, tvFinishCountCompareValue, tvFinishCountValue, tvFinishRateCompareValue, tvFinishRateRankCompareValue, tvFinishRateRankTotalValue, tvFinishRateRankValue, tvFinishRateValue, tvPassCountCompareValue, tvPassCountValue, tvPassRateCompareValue, tvPassRateRankCompareValue, tvPassRateRankTotalValue, tvPassRateRankValue, tvPassRateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
