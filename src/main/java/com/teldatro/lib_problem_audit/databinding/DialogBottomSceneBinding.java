/*
 * Gives typed access to the three BorderTextViews of dialog_bottom_scene. An inflate overload
 * builds the layout unattached and passes its root to bind. bind looks up btv_cancel, btv_confirm1
 * and btv_confirm2 in that order and throws NullPointerException naming the first missing one;
 * otherwise it wraps the three with the root.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share the BorderTextView type. bind's assignment casts to it, so a view of
   * another class under any of these ids throws ClassCastException.
   */
  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvConfirm1;

  @NonNull
  public final BorderTextView btvConfirm2;

  private DialogBottomSceneBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvConfirm1,
      @NonNull BorderTextView btvConfirm2) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvConfirm1 = btvConfirm1;
    this.btvConfirm2 = btvConfirm2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the root and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSceneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_confirm1;
      BorderTextView btvConfirm1 = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm1 == null) {
        break missingId;
      }

      id = R.id.btv_confirm2;
      BorderTextView btvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast, not looked up.
      return new DialogBottomSceneBinding((LinearLayout) rootView, btvCancel, btvConfirm1,
          btvConfirm2);
    }
    // For example, with btv_cancel and btv_confirm1 found but btv_confirm2 absent, id holds
    // btv_confirm2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
