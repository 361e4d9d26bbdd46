/*
 * Binds the view_guide_cruise_second layout: a ConstraintLayout root with next-step, skip-step and
 * template TextViews, right and switch-description ImageViews, a nested template ConstraintLayout
 * and a white background view. bind performs seven ordered lookups under the root, and each must
 * succeed before the private constructor stores the results. inflate creates the view and passes
 * it to bind. A single missing child makes the whole call throw, naming that child's resource id.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ViewGuideCruiseSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView skipStepTv;

  @NonNull
  public final ImageView switchDescIv;

  /**
   * A ConstraintLayout nested inside the root, found by id; it is a separate object from the root.
   */
  @NonNull
  public final ConstraintLayout templateCl;

  @NonNull
  public final TextView templateTv;

  /**
   * Typed as plain View, so any view with the white_bg_view id is accepted.
   */
  @NonNull
  public final View whiteBgView;

  private ViewGuideCruiseSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextStepTv, @NonNull ImageView rightIv, @NonNull TextView skipStepTv,
      @NonNull ImageView switchDescIv, @NonNull ConstraintLayout templateCl,
      @NonNull TextView templateTv, @NonNull View whiteBgView) {
    this.rootView = rootView;
    this.nextStepTv = nextStepTv;
    this.rightIv = rightIv;
    this.skipStepTv = skipStepTv;
    this.switchDescIv = switchDescIv;
    this.templateCl = templateCl;
    this.templateTv = templateTv;
    this.whiteBgView = whiteBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCruiseSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCruiseSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_cruise_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCruiseSecondBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run from next_step_tv to white_bg_view and stop at the first null. If
    // template_cl is missing, the first four succeed, id stays at R.id.template_cl, and
    // template_tv and white_bg_view are never looked up.
    missingId: {
      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.skip_step_tv;
      TextView skipStepTv = ViewBindings.findChildViewById(rootView, id);
      if (skipStepTv == null) {
        break missingId;
      }

      id = R.id.switch_desc_iv;
      ImageView switchDescIv = ViewBindings.findChildViewById(rootView, id);
      if (switchDescIv == null) {
        break missingId;
      }

      id = R.id.template_cl;
      ConstraintLayout templateCl = ViewBindings.findChildViewById(rootView, id);
      if (templateCl == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.white_bg_view;
      View whiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all lookups have passed.
      return new ViewGuideCruiseSecondBinding((ConstraintLayout) rootView, nextStepTv, rightIv,
          skipStepTv, switchDescIv, templateCl, templateTv, whiteBgView);
    }
    // Reached only through a break, so the message names the first child in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
