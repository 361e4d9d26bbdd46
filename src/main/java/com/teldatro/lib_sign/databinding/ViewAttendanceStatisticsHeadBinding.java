/*
 * Binds the six required TextViews of the view_attendance_statistics_head layout to public fields.
 * inflate builds the layout with its LinearLayout root and passes it to bind, which resolves the
 * ids in order and throws for the first missing one. The tv_attendance_* and tv_people_* ids also
 * exist in view_attendance_details_header; each binding resolves them only below its own root.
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

public final class ViewAttendanceStatisticsHeadBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttendanceErrorNum;

  @NonNull
  public final TextView tvAttendanceNormalNum;

  @NonNull
  public final TextView tvPeople1;

  @NonNull
  public final TextView tvPeople2;

  @NonNull
  public final TextView tvPeople3;

  @NonNull
  public final TextView tvTotalNum;

  private ViewAttendanceStatisticsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttendanceErrorNum, @NonNull TextView tvAttendanceNormalNum,
      @NonNull TextView tvPeople1, @NonNull TextView tvPeople2, @NonNull TextView tvPeople3,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.tvAttendanceErrorNum = tvAttendanceErrorNum;
    this.tvAttendanceNormalNum = tvAttendanceNormalNum;
    this.tvPeople1 = tvPeople1;
    this.tvPeople2 = tvPeople2;
    this.tvPeople3 = tvPeople3;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceStatisticsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceStatisticsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_attendance_statistics_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all six ids, or this method throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ViewAttendanceStatisticsHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; after a break it names the first missing view, for example
    // tv_people_2 when the first three are present but that one is not.
    missingId: {
      id = R.id.tv_attendance_error_num;
      TextView tvAttendanceErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_attendance_normal_num;
      TextView tvAttendanceNormalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceNormalNum == null) {
        break missingId;
      }

      id = R.id.tv_people_1;
      TextView tvPeople1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople1 == null) {
        break missingId;
      }

      id = R.id.tv_people_2;
      TextView tvPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople2 == null) {
        break missingId;
      }

      id = R.id.tv_people_3;
      TextView tvPeople3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople3 == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ViewAttendanceStatisticsHeadBinding((LinearLayout) rootView, tvAttendanceErrorNum,
          tvAttendanceNormalNum, tvPeople1, tvPeople2, tvPeople3, tvTotalNum);
    }
    // The resource name, not the raw number, goes into the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
