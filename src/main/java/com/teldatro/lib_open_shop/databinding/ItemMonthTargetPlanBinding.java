/*
 * Binds the item_month_target_plan layout to a SimpleProgressBar and two text views under a
 * LinearLayoutCompat root. inflate creates the tree and hands its root to bind. bind resolves the
 * three children by id in order and returns an instance from the private constructor, or throws a
 * NullPointerException naming the first id not found.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemMonthTargetPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleProgressBar barMonthProgress;

  @NonNull
  public final TextView tvMonthFinish;

  @NonNull
  public final TextView tvMonthStr;

  private ItemMonthTargetPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleProgressBar barMonthProgress, @NonNull TextView tvMonthFinish,
      @NonNull TextView tvMonthStr) {
    this.rootView = rootView;
    this.barMonthProgress = barMonthProgress;
    this.tvMonthFinish = tvMonthFinish;
    this.tvMonthStr = tvMonthStr;
  }

  /**
   * The root is typed as the AndroidX LinearLayoutCompat, so callers keep its compat API without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthTargetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthTargetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView then attaches
    // the root once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_month_target_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthTargetPlanBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_month_progress;
      // The generic result is cast on assignment, so a view carrying bar_month_progress that is
      // not a SimpleProgressBar throws ClassCastException instead of leaving the block.
      SimpleProgressBar barMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (barMonthProgress == null) {
        break missingId;
      }

      id = R.id.tv_month_finish;
      TextView tvMonthFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFinish == null) {
        break missingId;
      }

      id = R.id.tv_month_str;
      TextView tvMonthStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthStr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a plain LinearLayout or any
      // other root type throws ClassCastException here.
      return new ItemMonthTargetPlanBinding((LinearLayoutCompat) rootView, barMonthProgress,
          tvMonthFinish, tvMonthStr);
    }
    // Example: if bar_month_progress and tv_month_finish are found but tv_month_str is not, id
    // holds R.id.tv_month_str, so the message ends with id/tv_month_str.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
