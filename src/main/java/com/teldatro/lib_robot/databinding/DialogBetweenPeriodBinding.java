/*
 * Binds the dialog_between_period layout: a ConstraintLayout root with one LinearLayout, two
 * TextViews and four StereoWheelView fields. Both inflate overloads end in bind, which searches
 * for the seven child ids in alphabetical order and builds the binding only if each one is found.
 * A missing view aborts the whole bind with a NullPointerException naming it, so callers never get
 * a partly filled instance.
 */
package com.teldatro.lib_robot.databinding;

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

import com.teldatro.lib_robot.R;
import com.teldatro.widget.wheelview.stereo.StereoWheelView;

public final class DialogBetweenPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvEndTimeDesc;

  @NonNull
  public final TextView tvStartTimeDesc;

  /**
   * The four StereoWheelView fields are looked up separately, so the layout must declare all four
   * ids even if a caller uses only some of them.
   */
  @NonNull
  public final StereoWheelView viewHourEnd;

  @NonNull
  public final StereoWheelView viewHourStart;

  @NonNull
  public final StereoWheelView viewMinEnd;

  @NonNull
  public final StereoWheelView viewMinStart;

  private DialogBetweenPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvEndTimeDesc,
      @NonNull TextView tvStartTimeDesc, @NonNull StereoWheelView viewHourEnd,
      @NonNull StereoWheelView viewHourStart, @NonNull StereoWheelView viewMinEnd,
      @NonNull StereoWheelView viewMinStart) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvEndTimeDesc = tvEndTimeDesc;
    this.tvStartTimeDesc = tvStartTimeDesc;
    this.viewHourEnd = viewHourEnd;
    this.viewHourStart = viewHourStart;
    this.viewMinEnd = viewMinEnd;
    this.viewMinStart = viewMinStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetweenPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetweenPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_between_period, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetweenPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup shares the single error path below this block, and the value of id at
    // the break identifies the view. For example, if only view_min_end is absent, the first five
    // lookups succeed and the message names view_min_end.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_end_time_desc;
      TextView tvEndTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_time_desc;
      TextView tvStartTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.view_hour_end;
      // The lookup is typed, so an id that exists but belongs to a view that is not a
      // StereoWheelView throws a ClassCastException here rather than a missing-view error.
      StereoWheelView viewHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewHourEnd == null) {
        break missingId;
      }

      id = R.id.view_hour_start;
      StereoWheelView viewHourStart = ViewBindings.findChildViewById(rootView, id);
      if (viewHourStart == null) {
        break missingId;
      }

      id = R.id.view_min_end;
      StereoWheelView viewMinEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewMinEnd == null) {
        break missingId;
      }

      id = R.id.view_min_start;
      StereoWheelView viewMinStart = ViewBindings.findChildViewById(rootView, id);
      if (viewMinStart == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogBetweenPeriodBinding((ConstraintLayout) rootView, llTop, tvEndTimeDesc,
          tvStartTimeDesc, viewHourEnd, viewHourStart, viewMinEnd, viewMinStart);
    }
    // Reached only through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
