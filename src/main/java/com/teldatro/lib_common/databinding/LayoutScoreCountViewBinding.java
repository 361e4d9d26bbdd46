/*
 * Gives typed access to layout_score_count_view: a LinearLayout root holding a DecimalEditText,
 * minus and plus ImageViews, and two TextViews for sum and title. The two inflate overloads build
 * the tree and end in bind. bind looks up the five ids in declaration order and throws on the
 * first missing one, so every public field of a returned binding is set. Callers that already own
 * an inflated tree can call bind directly.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.DecimalEditText;

public final class LayoutScoreCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found by layout_cruise_score_edit. Its declared type is DecimalEditText, so the
   * layout must use that class for this id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DecimalEditText layoutCruiseScoreEdit;

  @NonNull
  public final ImageView layoutCruiseScoreMinus;

  @NonNull
  public final ImageView layoutCruiseScorePlus;

  @NonNull
  public final TextView layoutCruiseScoreSum;

  @NonNull
  public final TextView layoutCruiseScoreTitle;

  private LayoutScoreCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull DecimalEditText layoutCruiseScoreEdit,
      @NonNull ImageView layoutCruiseScoreMinus, @NonNull ImageView layoutCruiseScorePlus,
      @NonNull TextView layoutCruiseScoreSum, @NonNull TextView layoutCruiseScoreTitle) {
    this.rootView = rootView;
    this.layoutCruiseScoreEdit = layoutCruiseScoreEdit;
    this.layoutCruiseScoreMinus = layoutCruiseScoreMinus;
    this.layoutCruiseScorePlus = layoutCruiseScorePlus;
    this.layoutCruiseScoreSum = layoutCruiseScoreSum;
    this.layoutCruiseScoreTitle = layoutCruiseScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only informs the layout params. The explicit addView
    // below does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_score_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreCountViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that returned
    // null. The lookups that would have followed are skipped.
    missingId: {
      id = R.id.layout_cruise_score_edit;
      DecimalEditText layoutCruiseScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScoreEdit == null) {
        break missingId;
      }

      id = R.id.layout_cruise_score_minus;
      ImageView layoutCruiseScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScoreMinus == null) {
        break missingId;
      }

      id = R.id.layout_cruise_score_plus;
      ImageView layoutCruiseScorePlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScorePlus == null) {
        break missingId;
      }

      id = R.id.layout_cruise_score_sum;
      TextView layoutCruiseScoreSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScoreSum == null) {
        break missingId;
      }

      id = R.id.layout_cruise_score_title;
      TextView layoutCruiseScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScoreTitle == null) {
        break missingId;
      }

      // This runs only after all five children are found. The root must still be a LinearLayout,
      // or the cast throws.
      return new LayoutScoreCountViewBinding((LinearLayout) rootView, layoutCruiseScoreEdit,
          layoutCruiseScoreMinus, layoutCruiseScorePlus, layoutCruiseScoreSum,
          layoutCruiseScoreTitle);
    }
    // Example: if edit, minus and plus are found but the sum view is missing, the message ends in
    // :id/layout_cruise_score_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
