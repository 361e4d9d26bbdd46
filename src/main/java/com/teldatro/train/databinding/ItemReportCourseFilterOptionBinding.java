/*
 * Binds one course filter option row. The inflate methods build the
 * item_report_course_filter_option layout and pass its root to bind. bind looks up a checkbox and
 * three text views and keeps them, with the LinearLayout root, in final fields, so callers need
 * not search the view tree again. The first id that is not found, in lookup order, stops binding
 * with a NullPointerException that names it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemReportCourseFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCourse;

  @NonNull
  public final TextView tvCourseMetaFirst;

  @NonNull
  public final TextView tvCourseMetaSecond;

  @NonNull
  public final TextView tvCourseMetaThird;

  private ItemReportCourseFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCourse, @NonNull TextView tvCourseMetaFirst,
      @NonNull TextView tvCourseMetaSecond, @NonNull TextView tvCourseMetaThird) {
    this.rootView = rootView;
    this.cbCourse = cbCourse;
    this.tvCourseMetaFirst = tvCourseMetaFirst;
    this.tvCourseMetaSecond = tvCourseMetaSecond;
    this.tvCourseMetaThird = tvCourseMetaThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCourseFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCourseFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attach is false so
    // inflate returns the row root itself, which bind needs. Attaching is then done by hand, and
    // with attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_report_course_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCourseFilterOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // Each break leaves the labelled block with id still set to the view just missed. For example,
    // if both tv_course_meta_second and tv_course_meta_third are absent, only
    // tv_course_meta_second is named.
    missingId: {
      id = R.id.cb_course;
      CheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_meta_first;
      TextView tvCourseMetaFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMetaFirst == null) {
        break missingId;
      }

      id = R.id.tv_course_meta_second;
      TextView tvCourseMetaSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMetaSecond == null) {
        break missingId;
      }

      id = R.id.tv_course_meta_third;
      TextView tvCourseMetaThird = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMetaThird == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, and the cast requires the
      // layout root to be a LinearLayout.
      return new ItemReportCourseFilterOptionBinding((LinearLayout) rootView, cbCourse,
          tvCourseMetaFirst, tvCourseMetaSecond, tvCourseMetaThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
