/*
 * Builds the view binding for the dialog_change_pwd layout. It holds a nested ConstraintLayout,
 * four TextViews named ed1 to ed4, an EditText and five further TextViews. inflate creates the
 * tree and hands it to bind. bind resolves all eleven children by id in a fixed order and only
 * then calls the private constructor. A binding therefore exists only when every view was found,
 * and its final fields stay fixed for the life of that view tree.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conPwdControl;

  @NonNull
  public final TextView ed1;

  @NonNull
  public final TextView ed2;

  @NonNull
  public final TextView ed3;

  @NonNull
  public final TextView ed4;

  @NonNull
  public final TextView imCloseDialog;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView tvChangePasswordDesc;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvFullTagDesc;

  @NonNull
  public final TextView tvSubmitPwd;

  /**
   * Private, so the only way in is bind. The argument order here must match the order in the
   * constructor call at the end of bind, because several neighbouring parameters share the type
   * TextView and a swap would not fail.
   */
  private DialogChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPwdControl, @NonNull TextView ed1, @NonNull TextView ed2,
      @NonNull TextView ed3, @NonNull TextView ed4, @NonNull TextView imCloseDialog,
      @NonNull EditText inputEdit, @NonNull TextView tvChangePasswordDesc,
      @NonNull TextView tvChangePwd, @NonNull TextView tvFullTagDesc,
      @NonNull TextView tvSubmitPwd) {
    this.rootView = rootView;
    this.conPwdControl = conPwdControl;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.imCloseDialog = imCloseDialog;
    this.inputEdit = inputEdit;
    this.tvChangePasswordDesc = tvChangePasswordDesc;
    this.tvChangePwd = tvChangePwd;
    this.tvFullTagDesc = tvFullTagDesc;
    this.tvSubmitPwd = tvSubmitPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is attached nowhere.
    // The caller places it, usually as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root itself. When attachToParent is true, the root is appended to the parent with addView
    // after it is inflated.
    View root = inflater.inflate(R.layout.dialog_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run in the order listed. A break leaves id holding the failed lookup's id. For
    // example, if ed_3 is missing, the exception names ed_3, and ed_4 through tv_submit_pwd are
    // never searched.
    missingId: {
      id = R.id.con_pwd_control;
      ConstraintLayout conPwdControl = ViewBindings.findChildViewById(rootView, id);
      if (conPwdControl == null) {
        break missingId;
      }

      // The found view is cast to the local's declared type on assignment. A view with this id
      // that is not a TextView fails with ClassCastException rather than reaching the null check.
      id = R.id.ed_1;
      TextView ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      TextView ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      TextView ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_4;
      TextView ed4 = ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      TextView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_change_password_desc;
      TextView tvChangePasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordDesc == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit_pwd;
      TextView tvSubmitPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPwd == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the child lookups have succeeded.
      return new DialogChangePwdBinding((ConstraintLayout) rootView, conPwdControl, ed1, ed2, ed3,
          ed4, imCloseDialog, inputEdit, tvChangePasswordDesc, tvChangePwd, tvFullTagDesc,
          tvSubmitPwd);
    }
    // Only reached through a break, which is why id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
