/*
 * Binds item_business_period_times to typed fields. The layout is a ConstraintLayout row with
 * start and end time texts inside a compat linear container, two remove icons and a mask view.
 * Both inflate overloads end in bind, which resolves the six children by id in field order. bind
 * throws, naming the first child not found; otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemBusinessPeriodTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemoveTimePeriod;

  /**
   * A separate view with its own id, not an alias of ivRemoveTimePeriod; bind requires both to
   * exist in the layout.
   */
  @NonNull
  public final ImageView ivRemoveTimePeriodTop;

  @NonNull
  public final LinearLayoutCompat llBusinessTimeContainer;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Plain View type, so any view class under view_time_mask satisfies the lookup.
   */
  @NonNull
  public final View viewTimeMask;

  private ItemBusinessPeriodTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemoveTimePeriod, @NonNull ImageView ivRemoveTimePeriodTop,
      @NonNull LinearLayoutCompat llBusinessTimeContainer, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull View viewTimeMask) {
    this.rootView = rootView;
    this.ivRemoveTimePeriod = ivRemoveTimePeriod;
    this.ivRemoveTimePeriodTop = ivRemoveTimePeriodTop;
    this.llBusinessTimeContainer = llBusinessTimeContainer;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.viewTimeMask = viewTimeMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPeriodTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPeriodTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the item root; attaching through addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_business_period_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPeriodTimesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order. If iv_remove_time_period_top and view_time_mask are both
    // missing, the error names iv_remove_time_period_top.
    missingId: {
      id = R.id.iv_remove_time_period;
      ImageView ivRemoveTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveTimePeriod == null) {
        break missingId;
      }

      id = R.id.iv_remove_time_period_top;
      ImageView ivRemoveTimePeriodTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveTimePeriodTop == null) {
        break missingId;
      }

      id = R.id.ll_business_time_container;
      LinearLayoutCompat llBusinessTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_time_mask;
      View viewTimeMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeMask == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws a
      // ClassCastException instead of the missing-view error.
      return new ItemBusinessPeriodTimesBinding((ConstraintLayout) rootView, ivRemoveTimePeriod,
          ivRemoveTimePeriodTop, llBusinessTimeContainer, tvEndTime, tvStartTime, viewTimeMask);
    }
    // Only break statements lead here, each after id was set to the failed lookup, so the reported
    // name is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
