/*
 * Binds three TextViews, tv_cancel, tv_confirm and tv_title, from the dialog_confrim layout under
 * a LinearLayout root. An inflate method builds the tree and passes its root to bind. bind finds
 * the IDs in that order and returns a complete binding, or throws naming the first ID it could not
 * find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogConfrimBinding implements ViewBinding {
  /**
   * Held for getRoot; typed LinearLayout through the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogConfrimBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout name appears here as it stands in the resource; false makes the inflater
    // return this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrimBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_title is also looked up by ActivityTrainStudyHistoryBinding, but findChildViewById
      // searches only the tree under this rootView, so the shared ID cannot match a view from the
      // other screen.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root of another type than
      // LinearLayout throws ClassCastException here.
      return new DialogConfrimBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle);
    }
    // Turns the failed numeric ID into package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
