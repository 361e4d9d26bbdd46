/*
 * Binds the nine required TextViews of the view_attendance_statistics_title layout to public
 * fields. The two inflate overloads build the layout and delegate to bind, and bind is also the
 * entry point for a root that has already been inflated. bind checks the ids one by one in a fixed
 * order and builds the binding only when every view exists; otherwise it throws a
 * NullPointerException that names the first absent id. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ViewAttendanceStatisticsTitleBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set once from bind's lookup and is non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView tvActualAttendance;

  @NonNull
  public final TextView tvBusinessTravel;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLeaveEarly;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoWork;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvShouldAttendance;

  /**
   * Only assigns the fields; bind has already made sure none of the views is null.
   */
  private ViewAttendanceStatisticsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualAttendance, @NonNull TextView tvBusinessTravel,
      @NonNull TextView tvLate, @NonNull TextView tvLeave, @NonNull TextView tvLeaveEarly,
      @NonNull TextView tvName, @NonNull TextView tvNoWork, @NonNull TextView tvOvertime,
      @NonNull TextView tvShouldAttendance) {
    this.rootView = rootView;
    this.tvActualAttendance = tvActualAttendance;
    this.tvBusinessTravel = tvBusinessTravel;
    this.tvLate = tvLate;
    this.tvLeave = tvLeave;
    this.tvLeaveEarly = tvLeaveEarly;
    this.tvName = tvName;
    this.tvNoWork = tvNoWork;
    this.tvOvertime = tvOvertime;
    this.tvShouldAttendance = tvShouldAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; the parent, when given,
    // is used only to create layout parameters.
    View root = inflater.inflate(R.layout.view_attendance_statistics_title, parent, false);
    // The explicit addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all nine required ids below rootView. A view of the wrong class for an id throws
   * ClassCastException at its assignment, and a root that is not a LinearLayout throws at the
   * final cast.
   */
  @NonNull
  public static ViewAttendanceStatisticsTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters: if tv_late and tv_leave were both missing, the break would happen at
    // tv_late, so the message names only tv_late.
    missingId: {
      id = R.id.tv_actual_attendance;
      TextView tvActualAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAttendance == null) {
        break missingId;
      }

      id = R.id.tv_business_travel;
      TextView tvBusinessTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTravel == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_early;
      TextView tvLeaveEarly = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveEarly == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_work;
      TextView tvNoWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWork == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      TextView tvOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_should_attendance;
      TextView tvShouldAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldAttendance == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ViewAttendanceStatisticsTitleBinding((LinearLayout) rootView, tvActualAttendance,
          tvBusinessTravel, tvLate, tvLeave, tvLeaveEarly, tvName, tvNoWork, tvOvertime,
          tvShouldAttendance);
    }
    // Turns the last id tried into its resource name, and then throws instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
