/*
 * Binds the item_credit_month_child layout: a ConstraintLayout root and three TextViews, each held
 * in a public final field. inflate builds the tree and delegates to bind. bind looks up the three
 * children by id and constructs the binding only when all are found, otherwise it throws.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemCreditMonthChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChildDesc;

  @NonNull
  public final TextView tvChildTime;

  @NonNull
  public final TextView tvScoreDetail;

  private ItemCreditMonthChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChildDesc, @NonNull TextView tvChildTime,
      @NonNull TextView tvScoreDetail) {
    this.rootView = rootView;
    this.tvChildDesc = tvChildDesc;
    this.tvChildTime = tvChildTime;
    this.tvScoreDetail = tvScoreDetail;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditMonthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditMonthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. It adds to the parent only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_credit_month_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditMonthChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks tv_child_desc, tv_child_time and tv_score_detail in that order. With only
    // tv_score_detail missing, two lookups succeed and id ends as R.id.tv_score_detail at the
    // break.
    missingId: {
      id = R.id.tv_child_desc;
      TextView tvChildDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChildDesc == null) {
        break missingId;
      }

      id = R.id.tv_child_time;
      TextView tvChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTime == null) {
        break missingId;
      }

      id = R.id.tv_score_detail;
      TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetail == null) {
        break missingId;
      }

      return new ItemCreditMonthChildBinding((ConstraintLayout) rootView, tvChildDesc,
          tvChildTime, tvScoreDetail);
    }
    // The message uses the resource name of whichever id was current at the break, so it names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
