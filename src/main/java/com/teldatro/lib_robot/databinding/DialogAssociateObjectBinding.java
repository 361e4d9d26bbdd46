/*
 * Binds the dialog_associate_object layout: a ConstraintLayout root holding an ImageView, a
 * QuadrilateralDialogView and a TextView. The inflate overloads end in bind, which checks the ids
 * in the order iv_map, quadrilateralView, tv_area and stops at the first one missing. An instance
 * is built only when all three are found, so its public fields are never null.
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
import com.teldatro.lib_robot.wiget.QuadrilateralDialogView;

public final class DialogAssociateObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final QuadrilateralDialogView quadrilateralView;

  @NonNull
  public final TextView tvArea;

  private DialogAssociateObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMap, @NonNull QuadrilateralDialogView quadrilateralView,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.quadrilateralView = quadrilateralView;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssociateObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociateObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters; with true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_associate_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociateObjectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id that came back
    // null; a layout that has iv_map and quadrilateralView but lacks tv_area ends with id equal to
    // R.id.tv_area.
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.quadrilateralView;
      QuadrilateralDialogView quadrilateralView = ViewBindings.findChildViewById(rootView, id);
      if (quadrilateralView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      return new DialogAssociateObjectBinding((ConstraintLayout) rootView, ivMap,
          quadrilateralView, tvArea);
    }
    // getResourceName gives the full package:type/entry name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
