/*
 * Binds the view_attendance_details_header layout, whose LinearLayout root has 21 required
 * children, to typed public fields. It follows the same path as the other bindings: inflate builds
 * the layout and passes the root to bind, bind checks every id in turn, and only a complete set of
 * views reaches the private constructor. Several ids also appear in
 * ViewAttendaceDetailHeadBinding, such as calendarView, recycler_view and tv_year_month_choose,
 * and in ViewAttendanceStatisticsHeadBinding, such as tv_people_1 and tv_attendance_normal_num.
 * Each bind searches only below the root it is given, so sharing an id across layouts causes no
 * clash.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.lib_sign.R;
import com.teldatro.widget.StateView;

public final class ViewAttendanceDetailsHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once from bind and is never null afterwards, so callers may use the
   * fields without null checks.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivSignDetail;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final StateView monthCalendarListStateview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as CircularImageView, so the layout must use that class, or a subclass, for
   * sign_detail_usericon; any other view class makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final CircularImageView signDetailUsericon;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvAttendanceErrorNum;

  @NonNull
  public final TextView tvAttendanceNormalNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDoApply;

  @NonNull
  public final TextView tvNeedAttendanceNum;

  @NonNull
  public final TextView tvPeople1;

  @NonNull
  public final TextView tvPeople2;

  @NonNull
  public final TextView tvPeople3;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSignRecord;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView tvYearMonthChoose;

  /**
   * Stores the views exactly as bind found them; it does no checking of its own.
   */
  private ViewAttendanceDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivSignDetail,
      @NonNull LinearLayout llUser, @NonNull StateView monthCalendarListStateview,
      @NonNull RecyclerView recyclerView, @NonNull CircularImageView signDetailUsericon,
      @NonNull TextView tvApplyContent, @NonNull TextView tvAttendanceErrorNum,
      @NonNull TextView tvAttendanceNormalNum, @NonNull TextView tvConfirm,
      @NonNull TextView tvDoApply, @NonNull TextView tvNeedAttendanceNum,
      @NonNull TextView tvPeople1, @NonNull TextView tvPeople2, @NonNull TextView tvPeople3,
      @NonNull TextView tvSchedule, @NonNull TextView tvSignRecord, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserName, @NonNull TextView tvWorkStatus,
      @NonNull TextView tvYearMonthChoose) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivSignDetail = ivSignDetail;
    this.llUser = llUser;
    this.monthCalendarListStateview = monthCalendarListStateview;
    this.recyclerView = recyclerView;
    this.signDetailUsericon = signDetailUsericon;
    this.tvApplyContent = tvApplyContent;
    this.tvAttendanceErrorNum = tvAttendanceErrorNum;
    this.tvAttendanceNormalNum = tvAttendanceNormalNum;
    this.tvConfirm = tvConfirm;
    this.tvDoApply = tvDoApply;
    this.tvNeedAttendanceNum = tvNeedAttendanceNum;
    this.tvPeople1 = tvPeople1;
    this.tvPeople2 = tvPeople2;
    this.tvPeople3 = tvPeople3;
    this.tvSchedule = tvSchedule;
    this.tvSignRecord = tvSignRecord;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
    this.tvWorkStatus = tvWorkStatus;
    this.tvYearMonthChoose = tvYearMonthChoose;
  }

  /**
   * Returns the root the binding was built from, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ViewAttendanceDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the root is passed to
   * parent.addView.
   */
  @NonNull
  public static ViewAttendanceDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root itself and not the
    // parent; the parent is used only to create fitting layout parameters.
    View root = inflater.inflate(R.layout.view_attendance_details_header, parent, false);
    // Attaches after inflation, so bind still receives the layout root and not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 21 required ids in a fixed order and stops at the first one not found under
   * rootView. The cast in the return statement requires rootView to be a LinearLayout.
   */
  @NonNull
  public static ViewAttendanceDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the return; id then still holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.calendarView;
      // The generic lookup result is cast to the declared type on assignment, so a wrong view
      // class for this id fails with ClassCastException, not with the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_sign_detail;
      ImageView ivSignDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDetail == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.month_calendar_list_stateview;
      StateView monthCalendarListStateview = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarListStateview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_detail_usericon;
      CircularImageView signDetailUsericon = ViewBindings.findChildViewById(rootView, id);
      if (signDetailUsericon == null) {
        break missingId;
      }

      id = R.id.tv_apply_content;
      TextView tvApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyContent == null) {
        break missingId;
      }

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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_do_apply;
      TextView tvDoApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDoApply == null) {
        break missingId;
      }

      id = R.id.tv_need_attendance_num;
      TextView tvNeedAttendanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAttendanceNum == null) {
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

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_sign_record;
      TextView tvSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRecord == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; any view found earlier in a failed run is
      // simply dropped.
      return new ViewAttendanceDetailsHeaderBinding((LinearLayout) rootView, calendarView,
          ivSignDetail, llUser, monthCalendarListStateview, recyclerView, signDetailUsericon,
          tvApplyContent, tvAttendanceErrorNum, tvAttendanceNormalNum, tvConfirm, tvDoApply,
          tvNeedAttendanceNum, tvPeople1, tvPeople2, tvPeople3, tvSchedule, tvSignRecord,
          tvUserDes, tvUserName, tvWorkStatus, tvYearMonthChoose);
    }
    // Resolves the failing numeric id to its resource name, for example the name of tv_user_name
    // if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means a binding never exists with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
