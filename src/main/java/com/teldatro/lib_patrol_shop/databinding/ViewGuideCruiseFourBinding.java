/*
 * Binds the view_guide_cruise_four layout: a ConstraintLayout root with a background circle view,
 * description, more and operate-more ImageViews, and a next-step TextView. Every entry point ends
 * in bind, which checks the five children in a set order. bind returns a binding only when all
 * five are present and otherwise throws with the first missing id's resource name.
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

public final class ViewGuideCruiseFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with the bg_circle_view id satisfies the lookup.
   */
  @NonNull
  public final View bgCircleView;

  @NonNull
  public final ImageView descIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final ImageView operateMoreIv;

  private ViewGuideCruiseFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircleView, @NonNull ImageView descIv, @NonNull ImageView moreIv,
      @NonNull TextView nextStepTv, @NonNull ImageView operateMoreIv) {
    this.rootView = rootView;
    this.bgCircleView = bgCircleView;
    this.descIv = descIv;
    this.moreIv = moreIv;
    this.nextStepTv = nextStepTv;
    this.operateMoreIv = operateMoreIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCruiseFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCruiseFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; a true attachToParent attaches through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_cruise_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCruiseFourBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the missing child. For example, if
    // bg_circle_view and operate_more_iv are both absent, only bg_circle_view is reported, because
    // it is checked first.
    missingId: {
      id = R.id.bg_circle_view;
      View bgCircleView = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleView == null) {
        break missingId;
      }

      id = R.id.desc_iv;
      ImageView descIv = ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.operate_more_iv;
      ImageView operateMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (operateMoreIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewGuideCruiseFourBinding((ConstraintLayout) rootView, bgCircleView, descIv,
          moreIv, nextStepTv, operateMoreIv);
    }
    // Only reachable through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
