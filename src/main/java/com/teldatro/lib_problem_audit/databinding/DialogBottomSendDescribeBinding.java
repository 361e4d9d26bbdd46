/*
 * Binds the views of the dialog_bottom_send_describe layout to typed fields. An inflate overload
 * builds the view tree from that layout and passes its root to bind. bind finds the description
 * EditText and the two BorderTextView children by id and wraps them together with the LinearLayout
 * root. Callers reach the views through the public final fields and show the view returned by
 * getRoot.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomSendDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final BorderTextView tvCancle;

  @NonNull
  public final BorderTextView tvSend;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so no field
   * of a built object is ever null.
   */
  private DialogBottomSendDescribeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDesc,
      @NonNull BorderTextView tvCancle, @NonNull BorderTextView tvSend) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.tvCancle = tvCancle;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSendDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSendDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching is done only by the addView below. attachToParent true with a
    // null parent therefore fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_send_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSendDescribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order edt_desc, tv_cancle, tv_send and stop at the first null. For
    // example, if only tv_cancle is absent, id still holds R.id.tv_cancle when the block is left,
    // and the exception names that resource.
    missingId: {
      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      BorderTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BorderTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogBottomSendDescribeBinding((LinearLayout) rootView, edtDesc, tvCancle,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
