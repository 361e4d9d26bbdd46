/*
 * Wraps one inflated flow_daily_task_item row and exposes its fg view plus the timeRange and title
 * texts. It matches DailyTaskItemViewBinding except that no label view is looked up, so a layout
 * without that id still binds. Both inflate overloads funnel into bind, which fails on the first
 * missing child.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;

public final class FlowDailyTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fg;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final TextView title;

  private FlowDailyTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull View fg,
      @NonNull TextView timeRange, @NonNull TextView title) {
    this.rootView = rootView;
    this.fg = fg;
    this.timeRange = timeRange;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root; any attaching is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_daily_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowDailyTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id trails the lookups so that a break leaves it pointing at the missing view. With fg
    // absent, the message names fg and no later lookup runs.
    missingId: {
      id = R.id.fg;
      View fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.timeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached after all three children resolve; the root must be a ConstraintLayout or the cast
      // throws.
      return new FlowDailyTaskItemBinding((ConstraintLayout) rootView, fg, timeRange, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
