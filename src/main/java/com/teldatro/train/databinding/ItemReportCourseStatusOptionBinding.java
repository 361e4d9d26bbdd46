/*
 * Binds one course-status option row that holds a single checkbox. inflate builds
 * item_report_course_status_option, and bind finds cb_status under the LinearLayout root. With
 * only one view to check, bind throws right at the lookup instead of using a labelled block.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemReportCourseStatusOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStatus;

  private ItemReportCourseStatusOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbStatus) {
    this.rootView = rootView;
    this.cbStatus = cbStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCourseStatusOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCourseStatusOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here and is attached separately, so bind gets the
    // row root.
    View root = inflater.inflate(R.layout.item_report_course_status_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCourseStatusOptionBinding bind(@NonNull View rootView) {
    int id = R.id.cb_status;
    CheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
    if (cbStatus == null) {
      // The message carries the full resource name, ending in id/cb_status, so the layout that
      // lacks the view can be found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemReportCourseStatusOptionBinding((LinearLayout) rootView, cbStatus);
  }
}
