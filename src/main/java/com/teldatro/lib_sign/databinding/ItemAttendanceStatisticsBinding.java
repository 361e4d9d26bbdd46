/*
 * Binds one item_attendance_statistics row: a LinearLayout root and nine TextViews, for a name and
 * for figures whose ids include late, leave, overtime and business travel. bind takes the root
 * itself as llAttendenceStatistics, then looks up the nine text views in a fixed order. It throws
 * on the first one absent, and otherwise stores them all in final fields. The inflate methods
 * inflate the layout unattached, add it to the parent only when asked, and pass its root to bind.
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

public final class ItemAttendanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout llAttendenceStatistics;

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
   * Called only from bind after every lookup succeeded, so every argument is non-null.
   */
  private ItemAttendanceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttendenceStatistics, @NonNull TextView tvActualAttendance,
      @NonNull TextView tvBusinessTravel, @NonNull TextView tvLate, @NonNull TextView tvLeave,
      @NonNull TextView tvLeaveEarly, @NonNull TextView tvName, @NonNull TextView tvNoWork,
      @NonNull TextView tvOvertime, @NonNull TextView tvShouldAttendance) {
    this.rootView = rootView;
    this.llAttendenceStatistics = llAttendenceStatistics;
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
  public static ItemAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout params; the inflater returns the row root because
   * attaching is left to addView.
   */
  @NonNull
  public static ItemAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attendance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Placed first and done by cast, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup, and no missing id is reported for it.
      LinearLayout llAttendenceStatistics = (LinearLayout) rootView;

      // Lookups follow the alphabetical order of the id names, and each null check breaks out at
      // once, so only the first missing id is reported even when several are absent.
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

      // Every lookup succeeded; rootView is cast again for the root field, the same instance
      // already held in llAttendenceStatistics.
      return new ItemAttendanceStatisticsBinding((LinearLayout) rootView, llAttendenceStatistics,
          tvActualAttendance, tvBusinessTravel, tvLate, tvLeave, tvLeaveEarly, tvName, tvNoWork,
          tvOvertime, tvShouldAttendance);
    }
    // Example: if tv_late and tv_overtime are both absent, the block breaks at tv_late, so the
    // message names only tv_late; tv_overtime surfaces on a later bind once tv_late is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
