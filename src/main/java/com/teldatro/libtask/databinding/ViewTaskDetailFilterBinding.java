/*
 * Wraps the view_task_detail_filter layout: a LinearLayout root with three LinearLayout children
 * identified by reset, role and status IDs, plus role and status text views. The inflate methods
 * inflate the tree and hand it to bind. bind resolves the five children, adds the root as llRoot
 * and builds the instance. If a child is absent, bind throws a NullPointerException that names the
 * first ID not found.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskDetailFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llRole;

  /**
   * This is the root view itself, set by a cast, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStatus;

  private ViewTaskDetailFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llRole, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStatus, @NonNull TextView tvRole, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llReset = llReset;
    this.llRole = llRole;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.tvRole = tvRole;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent. The root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate yields the layout's root for bind rather than the parent.
    // A requested attachment is done below by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_task_detail_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order reset, role, status, and then the two texts. Only the first ID
      // missing in that order appears in the error.
      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      // The root is cast here between two lookups. A root of another type fails with
      // ClassCastException only after ll_reset and ll_role have been found. The cast leaves id
      // unchanged.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ViewTaskDetailFilterBinding((LinearLayout) rootView, llReset, llRole, llRoot,
          llStatus, tvRole, tvStatus);
    }
    // id holds the ID that failed. getResourceName converts it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
