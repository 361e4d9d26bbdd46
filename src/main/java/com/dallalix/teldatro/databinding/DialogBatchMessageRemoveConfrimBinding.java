/*
 * Binds the dialog_batch_message_remove_confrim layout: a LinearLayout root with three TextViews
 * held as tvBatchDeleteCancel, tvBatchDeleteConfirm and tvBatchTitle. Either inflate overload ends
 * in bind. bind resolves the three views in a fixed order and builds the binding only when all are
 * found. A binding obtained from bind on an existing root refers to those same views, so changes
 * through its fields show in that tree.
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

public final class DialogBatchMessageRemoveConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchDeleteCancel;

  @NonNull
  public final TextView tvBatchDeleteConfirm;

  @NonNull
  public final TextView tvBatchTitle;

  private DialogBatchMessageRemoveConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatchDeleteCancel, @NonNull TextView tvBatchDeleteConfirm,
      @NonNull TextView tvBatchTitle) {
    this.rootView = rootView;
    this.tvBatchDeleteCancel = tvBatchDeleteCancel;
    this.tvBatchDeleteConfirm = tvBatchDeleteConfirm;
    this.tvBatchTitle = tvBatchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchMessageRemoveConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchMessageRemoveConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the layout root rather than parent; attaching is
    // left to addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_batch_message_remove_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchMessageRemoveConfrimBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, confirm, title; id is overwritten before each step, so the error
    // always names the earliest missing view in that order.
    missingId: {
      id = R.id.tv_batch_delete_cancel;
      TextView tvBatchDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_batch_delete_confirm;
      TextView tvBatchDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type raises
      // ClassCastException.
      return new DialogBatchMessageRemoveConfrimBinding((LinearLayout) rootView,
          tvBatchDeleteCancel, tvBatchDeleteConfirm, tvBatchTitle);
    }
    // Example: cancel and confirm found but title absent leaves id as R.id.tv_batch_title, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
