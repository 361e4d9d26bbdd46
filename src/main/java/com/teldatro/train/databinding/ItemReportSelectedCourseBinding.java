/*
 * Binds one selected-course row. inflate builds item_report_selected_course, and bind finds the
 * meta, name and remove text views under a LinearLayout root and stores them with it. Lookups go
 * meta, name, remove, and the first missing id ends binding with a NullPointerException naming it,
 * so a partly filled binding is never returned.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemReportSelectedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseMeta;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvRemove;

  private ItemReportSelectedCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseMeta, @NonNull TextView tvCourseName, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvCourseMeta = tvCourseMeta;
    this.tvCourseName = tvCourseName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSelectedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSelectedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-specific layout parameters, yet
    // inflate still returns the root itself. addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report_selected_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSelectedCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // For example, a layout lacking tv_remove passes the first two lookups, breaks on the third,
    // and the throw below names tv_remove.
    missingId: {
      id = R.id.tv_course_meta;
      TextView tvCourseMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMeta == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast makes a root of another type fail with ClassCastException rather than with a
      // missing-view message.
      return new ItemReportSelectedCourseBinding((LinearLayout) rootView, tvCourseMeta,
          tvCourseName, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
