/*
 * Builds the view binding for the dialog_edit_device_name layout. It holds a title, an input row
 * with a text field and a clear image, and two text buttons. inflate creates the tree and bind
 * resolves the six children by id in a fixed order. bind then builds the binding, so callers can
 * read and clear the text field and add listeners to both buttons through one object.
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

public final class DialogEditDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as AppCompatEditText, so bind needs the et_input view to be that class or a subclass. It
   * is the field callers read the entered text from.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivClear;

  /**
   * The row around the input. It is exposed so callers can change it as one unit, apart from the
   * text field inside it.
   */
  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvTitle;

  private DialogEditDeviceNameBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives this layout's root. The parent, if any,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeviceNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // If etInput is missing, id still holds R.id.et_input when the block is left. The exception
    // names that view, and iv_clear, ll_input and tv_title are not searched.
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

      // The root must be a ConstraintLayout. The six children have already passed their type
      // checks by this point.
      return new DialogEditDeviceNameBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInput, ivClear, llInput, tvTitle);
    }
    // Runs only after a break. The id becomes a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
