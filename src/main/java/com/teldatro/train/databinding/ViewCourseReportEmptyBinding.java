/*
 * Binds the course-report empty-state layout, a RelativeLayout root with an ImageView and a
 * TextView, to typed fields. Both inflate overloads build the tree and end in bind. bind checks
 * the two children in a fixed order and builds a binding only when both are present. A missing
 * child stops the lookups and is reported by resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ViewCourseReportEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  /**
   * Private, so instances exist only after bind has confirmed both children are present.
   */
  private ViewCourseReportEmptyBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; adding to it by hand afterwards keeps the
    // returned view as this layout's root and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_course_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseReportEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      // These IDs are reused across the empty-state layouts, and the lookup searches only beneath
      // the rootView passed in, so another layout's identically named views are never returned.
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though both
      // children were found.
      return new ViewCourseReportEmptyBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    // id is the first ID whose lookup failed: stateview_image if the image is missing, otherwise
    // stateview_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
