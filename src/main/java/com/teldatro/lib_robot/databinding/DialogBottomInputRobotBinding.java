/*
 * Binds the dialog_bottom_input_robot layout: a ConstraintLayout root holding two TextViews, an
 * AppCompatEditText, an ImageView, a LinearLayout and a further TextView. Both inflate overloads
 * end in bind, which searches for the six ids in a fixed order and throws on the first one not
 * found. The private constructor runs only after every lookup succeeds, so the public fields are
 * never null.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogBottomInputRobotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomInputRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull AppCompatEditText etInput,
      @NonNull ImageView ivClear, @NonNull LinearLayout llInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llInput = llInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInputRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the root has no parent until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInputRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_input_robot, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInputRobotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the first absent view. With et_input
    // missing, btn_cancel and btn_sure are found, the break happens at et_input, and iv_clear,
    // ll_input and tv_title are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type fails this cast.
      return new DialogBottomInputRobotBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInput, ivClear, llInput, tvTitle);
    }
    // Only reached through a break; the message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
