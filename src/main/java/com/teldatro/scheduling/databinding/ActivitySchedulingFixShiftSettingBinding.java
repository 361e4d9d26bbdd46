/*
 * Gives typed, final references to a RecyclerView and a commit TextView in the
 * activity_scheduling_fix_shift_setting layout. Either inflate overload builds the tree and bind
 * finds both views in it; if one is missing, bind throws instead of returning.
 */
package com.teldatro.scheduling.databinding;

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

import com.teldatro.scheduling.R;

public final class ActivitySchedulingFixShiftSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvSchedulingCommit;

  private ActivitySchedulingFixShiftSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView tvSchedulingCommit) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.tvSchedulingCommit = tvSchedulingCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingFixShiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingFixShiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; attachToParent
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_scheduling_fix_shift_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingFixShiftSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // recycleview is checked before tv_scheduling_commit, so if both are absent the message
      // names recycleview.
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_commit;
      TextView tvSchedulingCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommit == null) {
        break missingId;
      }

      // Needs the layout's top-level view to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivitySchedulingFixShiftSettingBinding((LinearLayout) rootView, recycleview,
          tvSchedulingCommit);
    }
    // id holds the last id tried, which is the missing view; its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
