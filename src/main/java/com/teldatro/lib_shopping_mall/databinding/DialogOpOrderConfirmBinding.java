/*
 * Binds the dialog_op__order_confirm layout, a LinearLayout root holding three TextViews found by
 * id. inflate passes the new root to bind, which checks btn_cancel, btn_confirm and tv_confirm_msg
 * in that order. bind throws naming the first one not found; otherwise all three go to the private
 * constructor.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class DialogOpOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvConfirmMsg;

  private DialogOpOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvConfirmMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvConfirmMsg = tvConfirmMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater, so root is
    // the layout root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_op__order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only tv_confirm_msg is absent, the first two lookups succeed and the third
    // breaks with id set to R.id.tv_confirm_msg. The error then names that resource.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_msg;
      TextView tvConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type. A root of
      // another type fails here with ClassCastException even after every lookup succeeded.
      return new DialogOpOrderConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvConfirmMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
