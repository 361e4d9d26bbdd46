/*
 * Binds the attendance-application footer layout, holding its LinearLayout root and three
 * SettingView rows as fields. The inflate overloads read the layout and hand its root to bind,
 * which also accepts a view that is already inflated. bind resolves the three rows by id in a
 * fixed order and constructs the holder only if every lookup succeeds. The first missing row ends
 * the search, and its resource name goes into a NullPointerException.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.settingview.SettingView;

public final class ViewFootAttendanceApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingView svINeedToApplyForReview;

  @NonNull
  public final SettingView svMyApply;

  @NonNull
  public final SettingView svMyApplyReport;

  private ViewFootAttendanceApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingView svINeedToApplyForReview, @NonNull SettingView svMyApply,
      @NonNull SettingView svMyApplyReport) {
    this.rootView = rootView;
    this.svINeedToApplyForReview = svINeedToApplyForReview;
    this.svMyApply = svMyApply;
    this.svMyApplyReport = svMyApplyReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFootAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root stands alone until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFootAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // can look up the rows from it. The parent, when given, only sets the root's layout params,
    // and attaching is left to addView.
    View root = inflater.inflate(R.layout.view_foot_attendance_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFootAttendanceApplicationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the view that was missing.
    int id;
    missingId: {
      id = R.id.sv_i_need_to_apply_for_review;
      SettingView svINeedToApplyForReview = ViewBindings.findChildViewById(rootView, id);
      if (svINeedToApplyForReview == null) {
        break missingId;
      }

      id = R.id.sv_my_apply;
      SettingView svMyApply = ViewBindings.findChildViewById(rootView, id);
      if (svMyApply == null) {
        break missingId;
      }

      id = R.id.sv_my_apply_report;
      SettingView svMyApplyReport = ViewBindings.findChildViewById(rootView, id);
      if (svMyApplyReport == null) {
        break missingId;
      }

      return new ViewFootAttendanceApplicationBinding((LinearLayout) rootView,
          svINeedToApplyForReview, svMyApply, svMyApplyReport);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. For
    // example, if sv_my_apply is absent, the first lookup succeeds and id is reassigned to
    // R.id.sv_my_apply. That name is reported, and sv_my_apply_report is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
