/*
 * Binds the item_store_amount_month_child layout, a ConstraintLayout root with six TextViews found
 * by id. inflate creates the views and forwards the root to bind. bind checks each id in order and
 * builds the binding only when every view is present, otherwise it throws with the name of the
 * first missing one. The resulting object only holds view references, with no state of its own.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemStoreAmountMonthChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChildAmountDetail;

  @NonNull
  public final TextView tvChildDesc;

  @NonNull
  public final TextView tvChildTime;

  @NonNull
  public final TextView tvCloseReason;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreAmountMonthChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChildAmountDetail, @NonNull TextView tvChildDesc,
      @NonNull TextView tvChildTime, @NonNull TextView tvCloseReason,
      @NonNull TextView tvScoreDetail, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tvChildAmountDetail = tvChildAmountDetail;
    this.tvChildDesc = tvChildDesc;
    this.tvChildTime = tvChildTime;
    this.tvCloseReason = tvCloseReason;
    this.tvScoreDetail = tvScoreDetail;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAmountMonthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens afterwards through
   * addView, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ItemStoreAmountMonthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_amount_month_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAmountMonthChildBinding bind(@NonNull View rootView) {
    // A break from the block below carries no value, so id, declared outside it, is what tells the
    // error path which lookup failed.
    int id;
    missingId: {
      // Lookups stop at the first failure. For instance, a layout lacking tv_close_reason gets
      // through the first three lookups, then breaks with id set to R.id.tv_close_reason.
      // tv_score_detail and tv_store_name are never searched.
      id = R.id.tv_child_amount_detail;
      TextView tvChildAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAmountDetail == null) {
        break missingId;
      }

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

      id = R.id.tv_close_reason;
      TextView tvCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReason == null) {
        break missingId;
      }

      id = R.id.tv_score_detail;
      TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemStoreAmountMonthChildBinding((ConstraintLayout) rootView, tvChildAmountDetail,
          tvChildDesc, tvChildTime, tvCloseReason, tvScoreDetail, tvStoreName);
    }
    // The stored id is turned into its resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
