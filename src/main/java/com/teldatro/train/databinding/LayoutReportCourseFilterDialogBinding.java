/*
 * Binds the layout_report_course_filter_dialog layout, a FrameLayout root holding a plain View and
 * a ViewPager2, to two typed fields. inflate passes the inflated root to bind, which finds
 * view_mask and then vp_course_filter_content. It builds the binding only when both exist and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.train.R;

public final class LayoutReportCourseFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so without a cast only base View methods, such as visibility and click
   * listeners, are available.
   */
  @NonNull
  public final View viewMask;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter.
   */
  @NonNull
  public final ViewPager2 vpCourseFilterContent;

  private LayoutReportCourseFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View viewMask, @NonNull ViewPager2 vpCourseFilterContent) {
    this.rootView = rootView;
    this.viewMask = viewMask;
    this.vpCourseFilterContent = vpCourseFilterContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCourseFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCourseFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards so bind always receives the FrameLayout root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_report_course_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCourseFilterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If view_mask is missing, the block exits before vp_course_filter_content is searched and the
    // error names view_mask.
    missingId: {
      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.vp_course_filter_content;
      ViewPager2 vpCourseFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseFilterContent == null) {
        break missingId;
      }

      return new LayoutReportCourseFilterDialogBinding((FrameLayout) rootView, viewMask,
          vpCourseFilterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
