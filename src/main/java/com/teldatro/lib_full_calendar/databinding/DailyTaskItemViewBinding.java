/*
 * Wraps one inflated daily_task_item_view row and exposes four of its children as typed final
 * fields. Both inflate overloads end in bind. bind looks up fg, label, timeRange and title in that
 * order, then either builds the immutable binding or throws naming the first view it could not
 * find.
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

public final class DailyTaskItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fg;

  @NonNull
  public final View label;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final TextView title;

  private DailyTaskItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View fg,
      @NonNull View label, @NonNull TextView timeRange, @NonNull TextView title) {
    this.rootView = rootView;
    this.fg = fg;
    this.label = label;
    this.timeRange = timeRange;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater derive layout params from
    // parent without attaching. The returned view is therefore always the row itself, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.daily_task_item_view, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTaskItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it still holds the id that came back null.
    // For example, with fg found and label absent, the message names label.
    missingId: {
      id = R.id.fg;
      View fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DailyTaskItemViewBinding((ConstraintLayout) rootView, fg, label, timeRange, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
