/*
 * Wraps the activity_scheduling_select_shift layout, exposing its LinearLayout root and a single
 * text view. inflate produces the root and bind finds the one view, throwing a
 * NullPointerException that names the id if it is absent.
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

public final class ActivitySchedulingSelectShiftBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvSchedulingCommit;

  private ActivitySchedulingSelectShiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSchedulingCommit) {
    this.rootView = rootView;
    this.tvSchedulingCommit = tvSchedulingCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingSelectShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingSelectShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheduling_select_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingSelectShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_scheduling_commit;
      // With only one lookup, the error path can only ever report R.id.tv_scheduling_commit.
      TextView tvSchedulingCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommit == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's top view is a LinearLayout, and it is checked
      // after the lookup, not before.
      return new ActivitySchedulingSelectShiftBinding((LinearLayout) rootView, tvSchedulingCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
