/*
 * Binds the view_guide_remote_second layout to seven typed children, including a nested
 * ConstraintLayout and a plain background View. inflate creates the tree from that layout and
 * gives its root to bind. bind resolves the seven ids in a fixed order and builds the binding
 * through the private constructor. All lookups share one id variable. When one fails, control
 * leaves the labeled block and the exception names that id, so no partly filled binding is ever
 * returned.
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

public final class ViewGuideRemoteSecondBinding implements ViewBinding {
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
   * An inner ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout templateCl;

  @NonNull
  public final TextView templateTv;

  /**
   * Declared as plain View, so any view type with white_bg_view passes the lookup.
   */
  @NonNull
  public final View whiteBgView;

  /**
   * Private, so bind is the only way to obtain an instance, and it only gets here with all seven
   * views present.
   */
  private ViewGuideRemoteSecondBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewGuideRemoteSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRemoteSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. Attaching to parent here
    // would return parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.view_guide_remote_second, parent, false);
    if (attachToParent) {
      // A null parent fails at this call when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRemoteSecondBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. With next_step_tv and template_tv both
      // missing, the message names next_step_tv.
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
      // Typed as ConstraintLayout, so the view under template_cl must be of that class.
      ConstraintLayout templateCl = ViewBindings.findChildViewById(rootView, id);
      if (templateCl == null) {
        break missingId;
      }

      id = R.id.template_tv;
      // The search covers descendants of rootView's children, so this view is found whether or not
      // it sits inside templateCl.
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.white_bg_view;
      View whiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ViewGuideRemoteSecondBinding((ConstraintLayout) rootView, nextStepTv, rightIv,
          skipStepTv, switchDescIv, templateCl, templateTv, whiteBgView);
    }
    // Reached only by a break, with id set to the failed lookup. The name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
