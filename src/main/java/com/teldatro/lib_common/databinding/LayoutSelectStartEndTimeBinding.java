/*
 * Binds layout_select_start_end_time, a LinearLayout root with two TimePicker children exposed as
 * layoutTimeLeft and layoutTimeRight. inflate creates the tree and delegates to bind, which
 * resolves layout_time_left and then layout_time_right. bind throws naming the first missing id,
 * so a returned binding always has both pickers.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutSelectStartEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker layoutTimeLeft;

  @NonNull
  public final TimePicker layoutTimeRight;

  private LayoutSelectStartEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker layoutTimeLeft, @NonNull TimePicker layoutTimeRight) {
    this.rootView = rootView;
    this.layoutTimeLeft = layoutTimeLeft;
    this.layoutTimeRight = layoutTimeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only shapes layout params here, and a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_select_start_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectStartEndTimeBinding bind(@NonNull View rootView) {
    int id;
    // The left picker is checked first. If both pickers are absent, the error names
    // layout_time_left and the right one is never searched.
    missingId: {
      id = R.id.layout_time_left;
      TimePicker layoutTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLeft == null) {
        break missingId;
      }

      id = R.id.layout_time_right;
      TimePicker layoutTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRight == null) {
        break missingId;
      }

      // Reached only when both pickers exist. The cast still requires the root to be a
      // LinearLayout.
      return new LayoutSelectStartEndTimeBinding((LinearLayout) rootView, layoutTimeLeft,
          layoutTimeRight);
    }
    // For example, a tree holding only the left picker reports a name ending in
    // :id/layout_time_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
