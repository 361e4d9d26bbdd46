/*
 * Binds the views of layout_report_selected_course_dialog, whose root is cast to FrameLayout, to
 * final public fields. The children are a confirm button, a RecyclerView for the selected items,
 * three TextViews and a mask view. Each inflate overload inflates the resource and hands the root
 * to bind. bind checks every child by id before constructing, so any returned instance has no null
 * field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportSelectedCourseDialogBinding implements ViewBinding {
  /**
   * Private and exposed as FrameLayout through getRoot, the view a caller adds to a container or
   * passes to a dialog.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvSelectedCourses;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  /**
   * Private so that only bind, after verifying each view, can create an instance.
   */
  private LayoutReportSelectedCourseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView rvSelectedCourses,
      @NonNull TextView tvClearAll, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvSelectedCourses = rvSelectedCourses;
    this.tvClearAll = tvClearAll;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportSelectedCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching; the root therefore gets no layout params from a
    // container, and the caller owns adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportSelectedCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root of this layout, which bind needs.
    // Attaching happens below only when attachToParent is true, and then a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_report_selected_course_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportSelectedCourseDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labelled block is left by break, it holds the
    // id of the first child that could not be found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The found view is cast implicitly to Button by this assignment, so a view with this id of
      // a different type fails here with ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_selected_courses;
      RecyclerView rvSelectedCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedCourses == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then demands a FrameLayout root.
      return new LayoutReportSelectedCourseDialogBinding((FrameLayout) rootView, btnConfirm,
          rvSelectedCourses, tvClearAll, tvClose, tvTitle, viewMask);
    }
    // Produces a qualified name like "com.teldatro.train:id/tv_close" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
