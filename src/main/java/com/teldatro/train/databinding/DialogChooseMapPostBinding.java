/*
 * Binds the two identified views of the dialog_choose_map_post layout, an ImageView and a
 * RecyclerView, under a LinearLayout root. Both inflate methods build the tree and end in bind.
 * bind looks up each ID in order and either returns a complete binding or throws, naming the first
 * ID it could not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogChooseMapPostBinding implements ViewBinding {
  /**
   * The bound tree's top view, typed as LinearLayout through the cast in bind and returned as-is
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvExecuteUser;

  private DialogChooseMapPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvExecuteUser) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvExecuteUser = rvExecuteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMapPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the return value the layout's root so
    // bind gets that view and not the parent.
    View root = inflater.inflate(R.layout.dialog_choose_map_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapPostBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view ID that was not found.
    int id;
    missingId: {
      // Checked before rv_execute_user; if iv_cancel is missing, the RecyclerView is never
      // searched and the error names iv_cancel.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_execute_user;
      RecyclerView rvExecuteUser = ViewBindings.findChildViewById(rootView, id);
      if (rvExecuteUser == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; a view of another type throws
      // ClassCastException here even though both children were found.
      return new DialogChooseMapPostBinding((LinearLayout) rootView, ivCancel, rvExecuteUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
