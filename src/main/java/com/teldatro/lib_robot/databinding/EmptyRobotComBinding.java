/*
 * Binds the empty_robot_com layout. It uses the same two child ids and types as
 * EmptyInfoViewBinding, a ConstraintLayout root with im_no_data and tv_no_data_desc, but inflates
 * R.layout.empty_robot_com. inflate hands the built tree to bind, which returns an instance only
 * after both children are found.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class EmptyRobotComBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imNoData;

  @NonNull
  public final TextView tvNoDataDesc;

  private EmptyRobotComBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imNoData,
      @NonNull TextView tvNoDataDesc) {
    this.rootView = rootView;
    this.imNoData = imNoData;
    this.tvNoDataDesc = tvNoDataDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRobotComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRobotComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView below does the attaching and throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.empty_robot_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRobotComBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The search stops at the first failed lookup, so with both children absent the message names
    // im_no_data. A root that is not a ViewGroup fails that first lookup too.
    missingId: {
      id = R.id.im_no_data;
      ImageView imNoData = ViewBindings.findChildViewById(rootView, id);
      if (imNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_desc;
      TextView tvNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDesc == null) {
        break missingId;
      }

      return new EmptyRobotComBinding((ConstraintLayout) rootView, imNoData, tvNoDataDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
