/*
 * Binds the dialog_bottom_stander_pic layout. inflate builds the tree and passes its root to bind,
 * which finds the close ImageView img_close and the ImageFilterView iv_stander. It returns them
 * wrapped with the LinearLayout root, and callers work with them through the public final fields.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class DialogBottomStanderPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageFilterView ivStander;

  private DialogBottomStanderPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageFilterView ivStander) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivStander = ivStander;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomStanderPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomStanderPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the root is added to parent at most once, by addView.
    View root = inflater.inflate(R.layout.dialog_bottom_stander_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomStanderPicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // img_close is checked before iv_stander, so when both are absent the exception names
    // img_close and iv_stander is never looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_stander;
      ImageFilterView ivStander = ViewBindings.findChildViewById(rootView, id);
      if (ivStander == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomStanderPicBinding((LinearLayout) rootView, imgClose, ivStander);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
