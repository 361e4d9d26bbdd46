/*
 * Binds the layout_cruise_recognition layout to typed, final fields. The layout has a left and a
 * right ConstraintLayout panel, each with a close image and a progress text, plus a
 * tvCruiseUnderway text. inflate builds the tree and hands the root to bind. bind resolves all
 * seven ids, then calls the private constructor. If any id is absent, bind throws with that id's
 * resource name, and no binding is made.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutCruiseRecognitionBinding implements ViewBinding {
  /**
   * getRoot returns it as a LinearLayout. bind casts the incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftClose;

  @NonNull
  public final ImageView ivRightClose;

  /**
   * Declared as ConstraintLayout, so ll_left in the layout must be that class, or bind's
   * assignment throws ClassCastException; llRight below has the same requirement.
   */
  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final ConstraintLayout llRight;

  @NonNull
  public final TextView tvCruiseUnderway;

  @NonNull
  public final TextView tvLeftProgress;

  @NonNull
  public final TextView tvRightProgress;

  private LayoutCruiseRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftClose, @NonNull ImageView ivRightClose,
      @NonNull ConstraintLayout llLeft, @NonNull ConstraintLayout llRight,
      @NonNull TextView tvCruiseUnderway, @NonNull TextView tvLeftProgress,
      @NonNull TextView tvRightProgress) {
    this.rootView = rootView;
    this.ivLeftClose = ivLeftClose;
    this.ivRightClose = ivRightClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvCruiseUnderway = tvCruiseUnderway;
    this.tvLeftProgress = tvLeftProgress;
    this.tvRightProgress = tvRightProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root. A given parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.layout_cruise_recognition, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. On this path the root is attached
      // before bind validates ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseRecognitionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookup order matches field order. The first absent id in that order is the only one
    // reported.
    missingId: {
      id = R.id.iv_left_close;
      ImageView ivLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftClose == null) {
        break missingId;
      }

      id = R.id.iv_right_close;
      ImageView ivRightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      ConstraintLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_cruise_underway;
      TextView tvCruiseUnderway = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseUnderway == null) {
        break missingId;
      }

      id = R.id.tv_left_progress;
      TextView tvLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_progress;
      TextView tvRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRightProgress == null) {
        break missingId;
      }

      // All seven locals are non-null here. The root must be a LinearLayout for this cast.
      return new LayoutCruiseRecognitionBinding((LinearLayout) rootView, ivLeftClose, ivRightClose,
          llLeft, llRight, tvCruiseUnderway, tvLeftProgress, tvRightProgress);
    }
    // Example: if only tv_cruise_underway is absent, the lookups for both close images and both
    // panels succeed, and id holds tv_cruise_underway's id for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
