/*
 * Binds the view_task_detail_img layout: a ConstraintLayout root holding a ShapeableImageView, two
 * ImageViews with arrow and video IDs, and a LinearLayout with a TextView for the total. Both
 * inflate methods inflate the layout and call bind. bind resolves all five children and only then
 * casts the root and builds the instance. A missing child ends bind with a NullPointerException
 * naming the first ID not found.
 */
package com.teldatro.libtask.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.libtask.R;

public final class ViewTaskDetailImgBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout. bind's cast requires the layout's top element to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView. The view with the iv ID must be of that class, or the
   * assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIsVideo;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvTotal;

  private ViewTaskDetailImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivArrow, @NonNull ImageView ivIsVideo,
      @NonNull LinearLayout llTotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivIsVideo = ivIsVideo;
    this.llTotal = llTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout parameters apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's root, not the parent. This keeps
    // bind searching the right tree. When attachToParent is true, the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_task_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is iv, iv_arrow, iv_is_video, ll_total, tv_total. If iv_arrow and tv_total
      // are both missing, the error names iv_arrow.
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_is_video;
      ImageView ivIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVideo == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type is detected
      // after the ID checks.
      return new ViewTaskDetailImgBinding((ConstraintLayout) rootView, iv, ivArrow, ivIsVideo,
          llTotal, tvTotal);
    }
    // This line is reached only through a break. id still names the lookup that returned null, and
    // that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
