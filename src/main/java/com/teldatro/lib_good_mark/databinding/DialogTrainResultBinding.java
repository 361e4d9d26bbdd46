/*
 * Holds typed references to the dialog_train_result layout, whose ConstraintLayout root carries
 * two ConstraintLayout groups, cslSuccess and cslWait, each with its own image, title and tip
 * TextView, plus the btvAbilitySet and btvSave BorderTextViews and an ivClose image. The binding
 * only exposes these views; nothing here changes their visibility or content. inflate builds the
 * layout and forwards the root to bind, which resolves all eleven children by id and throws if any
 * is absent, so callers can use every field without a null check.
 */
package com.teldatro.lib_good_mark.databinding;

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

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class DialogTrainResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvAbilitySet;

  @NonNull
  public final BorderTextView btvSave;

  @NonNull
  public final ConstraintLayout cslSuccess;

  @NonNull
  public final ConstraintLayout cslWait;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvWaitTip;

  @NonNull
  public final TextView tvWaitTitle;

  private DialogTrainResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvAbilitySet, @NonNull BorderTextView btvSave,
      @NonNull ConstraintLayout cslSuccess, @NonNull ConstraintLayout cslWait,
      @NonNull ImageView ivClose, @NonNull ImageView ivSuccess, @NonNull ImageView ivWait,
      @NonNull TextView tvSuccessTip, @NonNull TextView tvSuccessTitle,
      @NonNull TextView tvWaitTip, @NonNull TextView tvWaitTitle) {
    this.rootView = rootView;
    this.btvAbilitySet = btvAbilitySet;
    this.btvSave = btvSave;
    this.cslSuccess = cslSuccess;
    this.cslWait = cslWait;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.ivWait = ivWait;
    this.tvSuccessTip = tvSuccessTip;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvWaitTip = tvWaitTip;
    this.tvWaitTitle = tvWaitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // the root is not attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and the
    // addView below does the attach, which throws a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.dialog_train_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the failed id. The eleven
    // checks run in field order and stop at the first gap: if csl_wait and tv_wait_tip are both
    // missing, csl_wait is reported and tv_wait_tip is never looked up.
    missingId: {
      id = R.id.btv_ability_set;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException here rather than returning null.
      BorderTextView btvAbilitySet = ViewBindings.findChildViewById(rootView, id);
      if (btvAbilitySet == null) {
        break missingId;
      }

      id = R.id.btv_save;
      BorderTextView btvSave = ViewBindings.findChildViewById(rootView, id);
      if (btvSave == null) {
        break missingId;
      }

      id = R.id.csl_success;
      ConstraintLayout cslSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cslSuccess == null) {
        break missingId;
      }

      id = R.id.csl_wait;
      ConstraintLayout cslWait = ViewBindings.findChildViewById(rootView, id);
      if (cslWait == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_wait;
      ImageView ivWait = ViewBindings.findChildViewById(rootView, id);
      if (ivWait == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_tip;
      TextView tvWaitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTip == null) {
        break missingId;
      }

      id = R.id.tv_wait_title;
      TextView tvWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new DialogTrainResultBinding((ConstraintLayout) rootView, btvAbilitySet, btvSave,
          cslSuccess, cslWait, ivClose, ivSuccess, ivWait, tvSuccessTip, tvSuccessTitle, tvWaitTip,
          tvWaitTitle);
    }
    // Turns the failed numeric id into a name of the form package:id/entry so the exception names
    // the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
