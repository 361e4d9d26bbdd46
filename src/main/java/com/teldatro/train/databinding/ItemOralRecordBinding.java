/*
 * Wraps the item_oral_record layout, a RelativeLayout holding five TextViews, so callers can set
 * texts through fields instead of searching the tree. inflate builds the views and calls bind.
 * bind finds each TextView in turn and builds the binding only if all five exist; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemOralRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPracticeInfo;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  private ItemOralRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvPracticeInfo, @NonNull TextView tvRecordStatus, @NonNull TextView tvScore,
      @NonNull TextView tvScoreUnit) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvPracticeInfo = tvPracticeInfo;
    this.tvRecordStatus = tvRecordStatus;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and the addView below does the attaching, so attachToParent
    // true with a null parent ends in a NullPointerException from that call.
    View root = inflater.inflate(R.layout.item_oral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralRecordBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_score is missing, the block exits after tv_number, tv_practice_info and
    // tv_record_status were found, with id equal to R.id.tv_score; tv_score_unit is never
    // searched.
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_practice_info;
      TextView tvPracticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeInfo == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      return new ItemOralRecordBinding((RelativeLayout) rootView, tvNumber, tvPracticeInfo,
          tvRecordStatus, tvScore, tvScoreUnit);
    }
    // Resolves the numeric ID to its resource name for the message, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
