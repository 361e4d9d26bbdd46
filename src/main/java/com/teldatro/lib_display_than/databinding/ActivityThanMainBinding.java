/*
 * Binds the activity_than_main layout: a LinearLayout root and six required descendants, found by
 * bind and handed back through public final fields. inflate inflates the layout and delegates to
 * bind. bind throws, naming the first absent id, instead of returning an object with a null view.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ActivityThanMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTopAdd;

  @NonNull
  public final RelativeLayout llLayout;

  /**
   * Typed ConstraintLayout, so the view under rl_go_camera must be a ConstraintLayout or its
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlGoCamera;

  private ActivityThanMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivTopAdd,
      @NonNull RelativeLayout llLayout, @NonNull ConstraintLayout rlGoCamera) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTopAdd = ivTopAdd;
    this.llLayout = llLayout;
    this.rlGoCamera = rlGoCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is left to addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_than_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThanMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names that view.
    int id;
    // Six lookups run in declaration order. When iv_bg is the first missing view, id is R.id.iv_bg
    // at the break and the message names it.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_top_add;
      ImageView ivTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdd == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_go_camera;
      ConstraintLayout rlGoCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlGoCamera == null) {
        break missingId;
      }

      // Only reached with all six views non-null. rootView must also be a LinearLayout for the
      // cast to pass.
      return new ActivityThanMainBinding((LinearLayout) rootView, ivAdd, ivBack, ivBg, ivTopAdd,
          llLayout, rlGoCamera);
    }
    // A missing view is reported as a NullPointerException whose text ends in the resource name,
    // such as package:id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
