/*
 * Wraps the view_task_check_button layout: a LinearLayout root with two matching groups, each made
 * of a LinearLayout, an ImageView and a TextView, and identified by the pass and deny IDs. The
 * inflate methods create the tree and delegate to bind. bind finds all six children in a fixed
 * order and passes them to the private constructor. An instance exists only when every child was
 * found, so the six fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskCheckButtonBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout. bind's cast needs the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeny;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final LinearLayout llDeny;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvPass;

  private ViewTaskCheckButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeny,
      @NonNull ImageView ivPass, @NonNull LinearLayout llDeny, @NonNull LinearLayout llPass,
      @NonNull TextView tvDeny, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.ivDeny = ivDeny;
    this.ivPass = ivPass;
    this.llDeny = llDeny;
    this.llPass = llPass;
    this.tvDeny = tvDeny;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not the parent, and bind
    // searches under the right view. If attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_task_check_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCheckButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is iv_deny, iv_pass, ll_deny, ll_pass, tv_deny, tv_pass. Only the first gap is
      // reported. If ll_pass and tv_deny are both missing, the message names ll_pass.
      id = R.id.iv_deny;
      ImageView ivDeny = ViewBindings.findChildViewById(rootView, id);
      if (ivDeny == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.ll_deny;
      LinearLayout llDeny = ViewBindings.findChildViewById(rootView, id);
      if (llDeny == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // All six lookups succeeded. Only now is the root cast to LinearLayout, so a wrong root type
      // shows up after the ID checks.
      return new ViewTaskCheckButtonBinding((LinearLayout) rootView, ivDeny, ivPass, llDeny, llPass,
          tvDeny, tvPass);
    }
    // id still holds the ID whose lookup returned null. Its resource name makes up the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
