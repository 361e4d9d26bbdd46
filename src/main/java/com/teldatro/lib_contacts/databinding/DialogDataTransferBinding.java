/*
 * Inflates or wraps the dialog_data_transfer layout and exposes its ConstraintLayout root and
 * seven required children, including two BorderTextViews, an ImageView and a RecyclerView. The
 * inflate overloads build the tree and defer to bind, which resolves each child by id in a fixed
 * order and throws on the first one it cannot find, so an existing instance never holds a null
 * view.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;

public final class DialogDataTransferBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvBusinessTypes;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogDataTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvNext,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rvBusinessTypes, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvNext = btvNext;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.rvBusinessTypes = rvBusinessTypes;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, since with true it would return parent rather
    // than this layout's root; the addView below handles attaching.
    View root = inflater.inflate(R.layout.dialog_data_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in declaration order; a layout missing only rv_business_types lets btv_cancel
    // through ll_action pass, then breaks with id at R.id.rv_business_types, skipping tv_subtitle
    // and tv_title.
    missingId: {
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_next;
      BorderTextView btvNext = ViewBindings.findChildViewById(rootView, id);
      if (btvNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_business_types;
      RecyclerView rvBusinessTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTypes == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDataTransferBinding((ConstraintLayout) rootView, btvCancel, btvNext, ivClose,
          llAction, rvBusinessTypes, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name of that missing id, looked up through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
