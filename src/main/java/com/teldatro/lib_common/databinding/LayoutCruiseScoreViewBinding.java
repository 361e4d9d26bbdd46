/*
 * Binds the layout_cruise_score_view layout to typed, final fields. Its fields and lookup order
 * match LayoutCruiseCountViewBinding, but the views come from this layout. inflate builds the tree
 * and passes its root to bind. bind resolves the score group (edit, minus, plus, sum, title) and
 * the times group (container, edit, minus, plus, tips). It constructs the binding only when all
 * ten are found and the root is a LinearLayout. Otherwise it throws, naming the first missing id.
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

public final class LayoutCruiseScoreViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout layoutTimes;

  /**
   * Typed as DecimalEditText; a view of another class under time_edit makes bind's assignment
   * throw ClassCastException.
   */
  @NonNull
  public final DecimalEditText timeEdit;

  @NonNull
  public final ImageView timeMinus;

  @NonNull
  public final ImageView timePlus;

  @NonNull
  public final TextView timeTipsTv;

  private LayoutCruiseScoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull DecimalEditText layoutCruiseScoreEdit, @NonNull ImageView layoutCruiseScoreMinus,
      @NonNull ImageView layoutCruiseScorePlus, @NonNull TextView layoutCruiseScoreSum,
      @NonNull TextView layoutCruiseScoreTitle, @NonNull LinearLayout layoutTimes,
      @NonNull DecimalEditText timeEdit, @NonNull ImageView timeMinus, @NonNull ImageView timePlus,
      @NonNull TextView timeTipsTv) {
    this.rootView = rootView;
    this.layoutCruiseScoreEdit = layoutCruiseScoreEdit;
    this.layoutCruiseScoreMinus = layoutCruiseScoreMinus;
    this.layoutCruiseScorePlus = layoutCruiseScorePlus;
    this.layoutCruiseScoreSum = layoutCruiseScoreSum;
    this.layoutCruiseScoreTitle = layoutCruiseScoreTitle;
    this.layoutTimes = layoutTimes;
    this.timeEdit = timeEdit;
    this.timeMinus = timeMinus;
    this.timePlus = timePlus;
    this.timeTipsTv = timeTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not parent. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_cruise_score_view, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent. The root is attached
      // before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseScoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups follow field order and stop at the first miss. Moving a lookup changes which id a
    // failure reports.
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

      id = R.id.layout_times;
      LinearLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.time_edit;
      DecimalEditText timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.time_minus;
      ImageView timeMinus = ViewBindings.findChildViewById(rootView, id);
      if (timeMinus == null) {
        break missingId;
      }

      id = R.id.time_plus;
      ImageView timePlus = ViewBindings.findChildViewById(rootView, id);
      if (timePlus == null) {
        break missingId;
      }

      id = R.id.time_tips_tv;
      TextView timeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTipsTv == null) {
        break missingId;
      }

      // Reached with all ten references non-null. The cast needs the tree's root to be a
      // LinearLayout.
      return new LayoutCruiseScoreViewBinding((LinearLayout) rootView, layoutCruiseScoreEdit,
          layoutCruiseScoreMinus, layoutCruiseScorePlus, layoutCruiseScoreSum,
          layoutCruiseScoreTitle, layoutTimes, timeEdit, timeMinus, timePlus, timeTipsTv);
    }
    // Example: if only layout_cruise_score_sum is absent, the edit, minus and plus lookups
    // succeed, and id holds the sum view's id when this line resolves its name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
