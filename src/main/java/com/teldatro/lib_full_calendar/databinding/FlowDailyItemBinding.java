/*
 * Wraps one inflated flow_daily_item view, a ConstraintLayout holding two LinearLayouts and two
 * TextViews. Callers inflate it standalone or into a parent, and both paths end in bind. bind
 * resolves the four children in a fixed order and throws for the first one absent.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;

public final class FlowDailyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView monthDay;

  /**
   * Here scheduleList is a plain LinearLayout, whereas FlowContainerBinding binds an id of the
   * same name to a ScheduleFlowView. Each binding only searches under its own root, so the two do
   * not clash.
   */
  @NonNull
  public final LinearLayout scheduleList;

  @NonNull
  public final TextView weekDay;

  private FlowDailyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView monthDay,
      @NonNull LinearLayout scheduleList, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.monthDay = monthDay;
    this.scheduleList = scheduleList;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is what gets returned and bound; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.flow_daily_item, parent, false);
    // With attachToParent true, parent must be non-null; the view is added after inflation with
    // the params derived above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowDailyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the exception reports exactly the view that was missing.
    // For example, a layout lacking weekDay passes three checks and fails on the fourth.
    missingId: {
      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.monthDay;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      LinearLayout scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.weekDay;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException after all lookups pass.
      return new FlowDailyItemBinding((ConstraintLayout) rootView, dateContainer, monthDay,
          scheduleList, weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
