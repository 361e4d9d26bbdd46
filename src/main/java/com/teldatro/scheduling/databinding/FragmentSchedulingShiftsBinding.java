/*
 * Wraps the fragment_scheduling_shifts layout, rooted at a LinearLayout, with direct references to
 * its llAddShift container and its tvSchedulingAddShift text. Both inflate overloads end in bind,
 * which resolves the two ids in order and builds an instance only if both are found.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class FragmentSchedulingShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddShift;

  @NonNull
  public final TextView tvSchedulingAddShift;

  private FragmentSchedulingShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddShift, @NonNull TextView tvSchedulingAddShift) {
    this.rootView = rootView;
    this.llAddShift = llAddShift;
    this.tvSchedulingAddShift = tvSchedulingAddShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than parent is returned and handed to
    // bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scheduling_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingShiftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ll_add_shift is missing, the lookup of tv_scheduling_add_shift never runs and the
      // exception names ll_add_shift.
      id = R.id.ll_add_shift;
      LinearLayout llAddShift = ViewBindings.findChildViewById(rootView, id);
      if (llAddShift == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_add_shift;
      TextView tvSchedulingAddShift = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAddShift == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSchedulingShiftsBinding((LinearLayout) rootView, llAddShift,
          tvSchedulingAddShift);
    }
    // Converts the last assigned id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
