/*
 * Holds the views of the popwindow_score_rate layout, a LinearLayout with two text views, one for
 * a score and one for a score rate. inflate builds the tree and forwards it to bind. bind finds
 * both text views by id and constructs the holder, or throws if the layout lacks either of them.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopwindowScoreRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOnlyScore;

  @NonNull
  public final TextView tvOnlyScoreRate;

  private PopwindowScoreRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOnlyScore, @NonNull TextView tvOnlyScoreRate) {
    this.rootView = rootView;
    this.tvOnlyScore = tvOnlyScore;
    this.tvOnlyScoreRate = tvOnlyScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowScoreRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached, so
    // placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowScoreRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_score_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowScoreRateBinding bind(@NonNull View rootView) {
    int id;
    // tv_only_score is checked before tv_only_score_rate, so if both are missing the message names
    // tv_only_score.
    missingId: {
      TextView tvOnlyScore = ViewBindings.findChildViewById(rootView, R.id.tv_only_score);
      if (tvOnlyScore == null) {
        id = R.id.tv_only_score;
        break missingId;
      }

      TextView tvOnlyScoreRate = ViewBindings.findChildViewById(rootView, R.id.tv_only_score_rate);
      if (tvOnlyScoreRate == null) {
        id = R.id.tv_only_score_rate;
        break missingId;
      }

      return new PopwindowScoreRateBinding((LinearLayout) rootView, tvOnlyScore, tvOnlyScoreRate);
    }
    // This line is reached only through a break, so id is always assigned here. The exception
    // message ends with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
