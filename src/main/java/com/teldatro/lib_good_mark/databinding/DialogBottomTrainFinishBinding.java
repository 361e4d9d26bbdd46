/*
 * Holds typed references to the dialog_bottom_train_finish layout: a LinearLayout root with a
 * BorderTextView btvVerify, an ImageView ivCancel and a TextView tvTitle. inflate builds the
 * layout and forwards its root to bind, which resolves the three children by id and throws on the
 * first one missing, so every field of a returned binding is non-null.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomTrainFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvVerify;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomTrainFinishBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvVerify, @NonNull ImageView ivCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvVerify = btvVerify;
    this.ivCancel = ivCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTrainFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout_ attributes; the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTrainFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, and that call
    // throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_train_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTrainFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run btvVerify, ivCancel, tvTitle; if both iv_cancel and tv_title are missing, only
    // iv_cancel is named.
    missingId: {
      id = R.id.btv_verify;
      BorderTextView btvVerify = ViewBindings.findChildViewById(rootView, id);
      if (btvVerify == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogBottomTrainFinishBinding((LinearLayout) rootView, btvVerify, ivCancel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
