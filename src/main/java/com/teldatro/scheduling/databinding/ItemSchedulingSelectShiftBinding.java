/*
 * Wraps the item_scheduling_select_shift layout, rooted at a LinearLayout, with one ImageView and
 * two TextViews as public fields. It differs from the fix-shift setting binding only in having no
 * tv_scheduling_select_shift lookup or field. Creation runs through inflate and then bind, and
 * bind returns an instance only when all three ids are found.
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

public final class ItemSchedulingSelectShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSchedulingSelectShift;

  @NonNull
  public final TextView tvSchedulingShiftTime;

  @NonNull
  public final TextView tvSchedulingShiftTitle;

  /**
   * Private, so only bind supplies the views, after its null checks.
   */
  private ItemSchedulingSelectShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchedulingSelectShift, @NonNull TextView tvSchedulingShiftTime,
      @NonNull TextView tvSchedulingShiftTitle) {
    this.rootView = rootView;
    this.ivSchedulingSelectShift = ivSchedulingSelectShift;
    this.tvSchedulingShiftTime = tvSchedulingShiftTime;
    this.tvSchedulingShiftTitle = tvSchedulingShiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingSelectShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingSelectShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself reaches bind; with attachToParent true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_scheduling_select_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingSelectShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the two TextViews, so when all three are missing the exception names
      // iv_scheduling_select_shift.
      id = R.id.iv_scheduling_select_shift;
      ImageView ivSchedulingSelectShift = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingSelectShift == null) {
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

      // The cast requires a LinearLayout root; the three views were all found non-null above.
      return new ItemSchedulingSelectShiftBinding((LinearLayout) rootView, ivSchedulingSelectShift,
          tvSchedulingShiftTime, tvSchedulingShiftTitle);
    }
    // Builds the message from the id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
