/*
 * Inflates item_cruise_plan, or wraps an inflated copy, and holds typed references to its
 * LinearLayout root, one RecyclerView and five TextViews. Both inflate overloads finish in bind,
 * the only caller of the private constructor, so an instance exists only after all six children
 * are found.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruisePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvUnfinishNum;

  private ItemCruisePlanBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView tvAllNum, @NonNull TextView tvEndTime, @NonNull TextView tvFinishNum,
      @NonNull TextView tvPlanName, @NonNull TextView tvUnfinishNum) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvAllNum = tvAllNum;
    this.tvEndTime = tvEndTime;
    this.tvFinishNum = tvFinishNum;
    this.tvPlanName = tvPlanName;
    this.tvUnfinishNum = tvUnfinishNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the next step attaches instead, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cruise_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run from recycle to tv_unfinish_num; when more than one view is absent, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.recycle;
      // A view that exists under this id but is not a RecyclerView fails with a ClassCastException
      // on assignment, not with the missing-view exception below.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_plan_Name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_num;
      TextView tvUnfinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishNum == null) {
        break missingId;
      }

      // The cast needs the layout's outermost element to be a LinearLayout; any other root type
      // throws ClassCastException only after all six children were found.
      return new ItemCruisePlanBinding((LinearLayout) rootView, recycle, tvAllNum, tvEndTime,
          tvFinishNum, tvPlanName, tvUnfinishNum);
    }
    // Turns the id left by the failed lookup into its resource name, e.g. package:id/tv_end_time
    // when tv_all_num was found but tv_end_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
