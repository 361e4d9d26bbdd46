/*
 * Gives typed, final references to the views of the activity_scheduling_array_shift_setting
 * layout. Both inflate overloads turn the layout into a view tree and pass it to bind. bind looks
 * up five required child ids in a fixed order and either builds the holder or throws with the
 * first id it cannot find. getRoot then returns the LinearLayout at the top of that tree.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ActivitySchedulingArrayShiftSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchedulingPeriodNameInput;

  @NonNull
  public final FrameLayout flSchedulingPeriodDays;

  @NonNull
  public final LinearLayout llSchedulingSetPeriodContainer;

  @NonNull
  public final TextView tvSchedulingCommit;

  @NonNull
  public final TextView tvSchedulingPeriodDays;

  /**
   * Private, so every instance comes from bind, and only after all five lookups have returned
   * non-null views.
   */
  private ActivitySchedulingArrayShiftSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchedulingPeriodNameInput, @NonNull FrameLayout flSchedulingPeriodDays,
      @NonNull LinearLayout llSchedulingSetPeriodContainer, @NonNull TextView tvSchedulingCommit,
      @NonNull TextView tvSchedulingPeriodDays) {
    this.rootView = rootView;
    this.etSchedulingPeriodNameInput = etSchedulingPeriodNameInput;
    this.flSchedulingPeriodDays = flSchedulingPeriodDays;
    this.llSchedulingSetPeriodContainer = llSchedulingSetPeriodContainer;
    this.tvSchedulingCommit = tvSchedulingCommit;
    this.tvSchedulingPeriodDays = tvSchedulingPeriodDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingArrayShiftSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingArrayShiftSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies layout params for the
    // root, and the view is added separately below.
    View root = inflater.inflate(R.layout.activity_scheduling_array_shift_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingArrayShiftSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_scheduling_period_name_input;
      EditText etSchedulingPeriodNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etSchedulingPeriodNameInput == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_period_days;
      FrameLayout flSchedulingPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingPeriodDays == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_set_period_container;
      LinearLayout llSchedulingSetPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingSetPeriodContainer == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_commit;
      TextView tvSchedulingCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommit == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_period_days;
      TextView tvSchedulingPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingPeriodDays == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root throws
      // ClassCastException even when every child was found.
      return new ActivitySchedulingArrayShiftSettingBinding((LinearLayout) rootView,
          etSchedulingPeriodNameInput, flSchedulingPeriodDays, llSchedulingSetPeriodContainer,
          tvSchedulingCommit, tvSchedulingPeriodDays);
    }
    // Reached only through a break, so id names the missing view; getResourceName gives the
    // package:type/entry form, ending for example in id/tv_scheduling_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
