/*
 * Binds the dialog_quadrilateral_edit layout, whose root is a ConstraintLayout, to an EditText, an
 * ImageView and a SingleQuadrilateralView. inflate inflates the layout and then calls bind. bind
 * finds the three children by id and returns an instance only when all exist. Otherwise it throws,
 * naming the first one missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.SingleQuadrilateralView;

public final class DialogQuadrilateralEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEditName;

  @NonNull
  public final ImageView ivBg;

  /**
   * findChildViewById's result is assigned to this custom view type, so the view with id sqv must
   * be a SingleQuadrilateralView or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SingleQuadrilateralView sqv;

  private DialogQuadrilateralEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEditName, @NonNull ImageView ivBg, @NonNull SingleQuadrilateralView sqv) {
    this.rootView = rootView;
    this.etEditName = etEditName;
    this.ivBg = ivBg;
    this.sqv = sqv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuadrilateralEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuadrilateralEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_quadrilateral_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuadrilateralEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the first missing id, in the order
    // et_edit_name, iv_bg, sqv.
    missingId: {
      id = R.id.et_edit_name;
      EditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.sqv;
      SingleQuadrilateralView sqv = ViewBindings.findChildViewById(rootView, id);
      if (sqv == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for the cast to succeed.
      return new DialogQuadrilateralEditBinding((ConstraintLayout) rootView, etEditName, ivBg, sqv);
    }
    // Maps the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
