/*
 * Binds the pop_window_robot_task_detail layout, exposing its three LinearLayout rows as fields on
 * a FrameLayout root. Control runs from either inflate overload into bind, which searches the tree
 * for ll_delete, ll_edit and ll_home_setting in turn and constructs the binding only when all
 * three are present. The one-argument inflate leaves the root detached, so the caller must place
 * getRoot() into a window or container itself.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class PopWindowRobotTaskDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHomeSetting;

  private PopWindowRobotTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llHomeSetting) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llHomeSetting = llHomeSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRobotTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRobotTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_robot_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRobotTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_delete and ll_edit are found but ll_home_setting is not, id equals
    // R.id.ll_home_setting when the block exits, and the exception message names that view.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_home_setting;
      LinearLayout llHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSetting == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException; the lookups above
      // do not check the root's type.
      return new PopWindowRobotTaskDetailBinding((FrameLayout) rootView, llDelete, llEdit,
          llHomeSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
