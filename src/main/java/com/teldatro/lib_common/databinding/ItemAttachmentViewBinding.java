/*
 * Binds an attachment item whose root is a ConstraintLayout holding a delete icon, a type icon, a
 * relative layout and a name text. Callers either inflate a new item, unattached unless they ask
 * to attach it, or bind an existing view; both end in bind. bind succeeds only when all four
 * children are found and otherwise throws an exception naming the first absent id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttachmentDelete;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAttachmentName;

  private ItemAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttachmentDelete, @NonNull ImageView ivAttachmentIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAttachmentName) {
    this.rootView = rootView;
    this.ivAttachmentDelete = ivAttachmentDelete;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.rlRoot = rlRoot;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known yet; the returned root is not attached anywhere and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but adding it separately keeps a single root object for bind,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are searched in the order delete icon, type icon, relative layout, name text; if
    // both icons are missing, only iv_attachment_delete is reported because the search stops at
    // the first null.
    missingId: {
      id = R.id.iv_attachment_delete;
      ImageView ivAttachmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentDelete == null) {
        break missingId;
      }

      id = R.id.iv_attachment_icon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as a ClassCastException, not as a missing-view message.
      return new ItemAttachmentViewBinding((ConstraintLayout) rootView, ivAttachmentDelete,
          ivAttachmentIcon, rlRoot, tvAttachmentName);
    }
    // Builds the failure message from the id left by the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
