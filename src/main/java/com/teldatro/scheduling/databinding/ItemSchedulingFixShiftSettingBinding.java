/*
 * Wraps the item_scheduling_fix_shift_setting layout, rooted at a LinearLayout, and exposes one
 * ImageView and three TextViews as public fields. bind checks the four ids in order and builds an
 * instance only when all are present. Both inflate overloads inflate the layout unattached and
 * pass its root to bind.
 */
package com.teldatro.scheduling.databinding;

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

import com.teldatro.scheduling.R;

public final class ItemSchedulingFixShiftSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSchedulingSelectShift;

  @NonNull
  public final TextView tvSchedulingSelectShift;

  @NonNull
  public final TextView tvSchedulingShiftTime;

  @NonNull
  public final TextView tvSchedulingShiftTitle;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private ItemSchedulingFixShiftSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchedulingSelectShift, @NonNull TextView tvSchedulingSelectShift,
      @NonNull TextView tvSchedulingShiftTime, @NonNull TextView tvSchedulingShiftTitle) {
    this.rootView = rootView;
    this.ivSchedulingSelectShift = ivSchedulingSelectShift;
    this.tvSchedulingSelectShift = tvSchedulingSelectShift;
    this.tvSchedulingShiftTime = tvSchedulingShiftTime;
    this.tvSchedulingShiftTitle = tvSchedulingShiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingFixShiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingFixShiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. The addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scheduling_fix_shift_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingFixShiftSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checking stops at the first absent id; a layout lacking both tv_scheduling_shift_time and
      // tv_scheduling_shift_title reports only tv_scheduling_shift_time.
      id = R.id.iv_scheduling_select_shift;
      // A view with this id that is not an ImageView causes ClassCastException at this assignment
      // rather than a missing-view error.
      ImageView ivSchedulingSelectShift = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingSelectShift == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_select_shift;
      TextView tvSchedulingSelectShift = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingSelectShift == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shift_time;
      TextView tvSchedulingShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shift_title;
      TextView tvSchedulingShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShiftTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemSchedulingFixShiftSettingBinding((LinearLayout) rootView,
          ivSchedulingSelectShift, tvSchedulingSelectShift, tvSchedulingShiftTime,
          tvSchedulingShiftTitle);
    }
    // Builds the message from the id of the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
