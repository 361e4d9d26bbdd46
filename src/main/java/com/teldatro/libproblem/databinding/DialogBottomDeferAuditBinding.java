/*
 * Binds the two BorderTextView buttons and the remark EditText of dialog_bottom_defer_audit under
 * a LinearLayout root. inflate inflates the layout and delegates to bind, which looks up
 * btv_cancle, btv_pass and edt_remark in that order. bind returns the holder only when all three
 * are present; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomDeferAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancle;

  @NonNull
  public final BorderTextView btvPass;

  @NonNull
  public final EditText edtRemark;

  /**
   * Private, so each instance comes from bind with all three views already resolved.
   */
  private DialogBottomDeferAuditBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancle, @NonNull BorderTextView btvPass,
      @NonNull EditText edtRemark) {
    this.rootView = rootView;
    this.btvCancle = btvCancle;
    this.btvPass = btvPass;
    this.edtRemark = edtRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDeferAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDeferAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent by hand only on request, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_bottom_defer_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDeferAuditBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // If btv_cancle is missing, the block exits before btv_pass or edt_remark is looked up, and
      // only btv_cancle is reported.
      id = R.id.btv_cancle;
      BorderTextView btvCancle = ViewBindings.findChildViewById(rootView, id);
      if (btvCancle == null) {
        break missingId;
      }

      id = R.id.btv_pass;
      BorderTextView btvPass = ViewBindings.findChildViewById(rootView, id);
      if (btvPass == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type passes all three lookups and then fails
      // with a ClassCastException.
      return new DialogBottomDeferAuditBinding((LinearLayout) rootView, btvCancle, btvPass,
          edtRemark);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
