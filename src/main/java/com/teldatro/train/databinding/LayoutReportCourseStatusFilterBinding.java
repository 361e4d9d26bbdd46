/*
 * Gives typed access to the views of the layout resource layout_report_course_status_filter, whose
 * root must be a FrameLayout. Both inflate methods end in bind, and callers holding an already
 * inflated tree can call bind directly. bind looks up every required child by id and throws if any
 * is absent. A returned instance therefore holds the root plus a commit button, a select-all check
 * box, a controller container, a RecyclerView and a mask view. None of these references change
 * after construction.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportCourseStatusFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final RecyclerView rvStatusContainer;

  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and no argument
   * can be null.
   */
  private LayoutReportCourseStatusFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCommit, @NonNull CheckBox cbSelectAll,
      @NonNull LinearLayoutCompat llFilterController, @NonNull RecyclerView rvStatusContainer,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbSelectAll = cbSelectAll;
    this.llFilterController = llFilterController;
    this.rvStatusContainer = rvStatusContainer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCourseStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so callers that
    // add the root to a container later must supply params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCourseStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add happens below only on request. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_report_course_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCourseStatusFilterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on an early exit from the block it still names the first
    // view not found, in the order the lookups run.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // The lookup's generic result is assigned to a Button, so a view with this id of an
      // unrelated type fails with ClassCastException here rather than returning null.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.rv_status_container;
      RecyclerView rvStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusContainer == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException at this cast.
      return new LayoutReportCourseStatusFilterBinding((FrameLayout) rootView, btnCommit,
          cbSelectAll, llFilterController, rvStatusContainer, viewMask);
    }
    // getResourceName gives the full name, e.g. "com.teldatro.train:id/btn_commit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a binding with null fields is what lets every public field
    // carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
