/*
 * Gives typed access to the five child views of the dialog_double_check_templates layout, whose
 * root is a ConstraintLayout. inflate creates the view tree and passes its root to bind. bind
 * resolves the ids one by one and builds the binding only when all five exist; otherwise it throws
 * naming the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogDoubleCheckTemplatesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it was given to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btnCancel;

  @NonNull
  public final BorderTextView btnConfirm;

  @NonNull
  public final ConstraintLayout conDialogContent;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances come only from bind, and every stored view has been found.
   */
  private DialogDoubleCheckTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btnCancel, @NonNull BorderTextView btnConfirm,
      @NonNull ConstraintLayout conDialogContent, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.conDialogContent = conDialogContent;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleCheckTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleCheckTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_double_check_templates, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleCheckTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order: btn_cancel, btn_confirm, con_dialog_content, dialog_content,
    // dialog_title.
    missingId: {
      id = R.id.btn_cancel;
      // Both buttons are typed BorderTextView, so these ids must refer to that widget; any other
      // class fails the assignment with ClassCastException.
      BorderTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BorderTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.con_dialog_content;
      ConstraintLayout conDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (conDialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // btnCancel and btnConfirm share a type, so their order here is what keeps each field bound
      // to its own id.
      return new DialogDoubleCheckTemplatesBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, conDialogContent, dialogContent, dialogTitle);
    }
    // Example: if only dialog_title is missing, id is R.id.dialog_title and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
