/*
 * Binds the check_dvc_passwd_dialog layout: a LinearLayout root holding two XEditText inputs and a
 * title TextView. A caller either inflates a new tree or passes an existing root to bind. bind
 * resolves the three views in a fixed order and builds the binding only when all exist, so the
 * fields stay non-null for its lifetime.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class CheckDvcPasswdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText checkDvcPasswdDialogPasswd;

  @NonNull
  public final XEditText checkDvcPasswdDialogRetryPasswd;

  @NonNull
  public final TextView checkDvcPasswdDialogTitle;

  private CheckDvcPasswdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText checkDvcPasswdDialogPasswd,
      @NonNull XEditText checkDvcPasswdDialogRetryPasswd,
      @NonNull TextView checkDvcPasswdDialogTitle) {
    this.rootView = rootView;
    this.checkDvcPasswdDialogPasswd = checkDvcPasswdDialogPasswd;
    this.checkDvcPasswdDialogRetryPasswd = checkDvcPasswdDialogRetryPasswd;
    this.checkDvcPasswdDialogTitle = checkDvcPasswdDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckDvcPasswdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckDvcPasswdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the layout root, while passing parent still lets the
    // root's layout params be resolved against it; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.check_dvc_passwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckDvcPasswdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is passwd, then retry_passwd, then title; when several are missing, only the
    // first in that order is reported, because the break leaves id at that value.
    missingId: {
      id = R.id.check_dvc_passwd_dialog_passwd;
      XEditText checkDvcPasswdDialogPasswd = ViewBindings.findChildViewById(rootView, id);
      if (checkDvcPasswdDialogPasswd == null) {
        break missingId;
      }

      id = R.id.check_dvc_passwd_dialog_retry_passwd;
      XEditText checkDvcPasswdDialogRetryPasswd = ViewBindings.findChildViewById(rootView, id);
      if (checkDvcPasswdDialogRetryPasswd == null) {
        break missingId;
      }

      id = R.id.check_dvc_passwd_dialog_title;
      TextView checkDvcPasswdDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkDvcPasswdDialogTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails with ClassCastException
      // rather than the missing-view error.
      return new CheckDvcPasswdDialogBinding((LinearLayout) rootView, checkDvcPasswdDialogPasswd,
          checkDvcPasswdDialogRetryPasswd, checkDvcPasswdDialogTitle);
    }
    // Example: with the title missing but both inputs present, id is
    // R.id.check_dvc_passwd_dialog_title and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
