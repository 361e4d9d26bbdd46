/*
 * Holds typed references to the three child views of the item_answer_analysis layout, which has a
 * LinearLayoutCompat root. Both inflate methods end in bind, and callers who already hold an
 * inflated view can call bind directly. bind looks up each child by id, builds the holder only
 * when every one is found, and otherwise throws for the first id that is missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.ScaleProgressBar;

public final class ItemAnswerAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScaleProgressBar gsbOralTaskScore;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvScoreTitle;

  private ItemAnswerAnalysisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScaleProgressBar gsbOralTaskScore, @NonNull TextView tvNameTitle,
      @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.gsbOralTaskScore = gsbOralTaskScore;
    this.tvNameTitle = tvNameTitle;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the view is added
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerAnalysisBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if the score bar is found but
      // tv_name_title is not, id still holds R.id.tv_name_title when the block exits, so that name
      // is reported.
      id = R.id.gsb_oral_task_score;
      ScaleProgressBar gsbOralTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (gsbOralTaskScore == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new ItemAnswerAnalysisBinding((LinearLayoutCompat) rootView, gsbOralTaskScore,
          tvNameTitle, tvScoreTitle);
    }
    // Reached only through a break, which turns the last id tried into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
