/*
 * Gives typed handles to the dialog_bottom_tel layout: three BorderTextView widgets, two TextViews
 * and the LinearLayout root. inflate creates the tree and passes its root to bind, which checks
 * the five ids in order and either returns a complete binding or throws naming the first id not
 * found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomTelBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can add it or set it as content without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCall;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private DialogBottomTelBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvCall,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvCopy, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btvCall = btvCall;
    this.btvCancel = btvCancel;
    this.btvCopy = btvCopy;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent in the next
    // step instead, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_bottom_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null from any lookup leaves this block early, skipping the constructor call.
    missingId: {
      id = R.id.btv_call;
      BorderTextView btvCall = ViewBindings.findChildViewById(rootView, id);
      if (btvCall == null) {
        break missingId;
      }

      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_copy;
      BorderTextView btvCopy = ViewBindings.findChildViewById(rootView, id);
      if (btvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is some other view
      // type, even after all five children were found.
      return new DialogBottomTelBinding((LinearLayout) rootView, btvCall, btvCancel, btvCopy,
          tvName, tvTel);
    }
    // Example: with btv_call, btv_cancel and btv_copy present but tv_name absent, id is
    // R.id.tv_name here and tv_tel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
