/*
 * Binds the view_task_status_commit_bottom layout, keeping its LinearLayout root and one
 * LinearLayout child. inflate builds the layout and calls bind, which throws a
 * NullPointerException naming the child id if that view is absent.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskStatusCommitBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefuseLayout;

  private ViewTaskStatusCommitBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefuseLayout) {
    this.rootView = rootView;
    this.llRefuseLayout = llRefuseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusCommitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusCommitBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_task_status_commit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusCommitBottomBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check does the job of the labelled block used for
    // longer lookups.
    int id = R.id.ll_refuse_layout;
    LinearLayout llRefuseLayout = ViewBindings.findChildViewById(rootView, id);
    if (llRefuseLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless rootView is a LinearLayout.
    return new ViewTaskStatusCommitBottomBinding((LinearLayout) rootView, llRefuseLayout);
  }
}
