/*
 * Wraps the item_task_attachment layout: a file icon image, a remove image, a file name text and a
 * preview text under a RelativeLayout root. The two inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, then pass the root to bind. bind resolves all
 * four children and builds the instance. If any child is absent it throws instead, so no instance
 * exists with a missing view.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemTaskAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ItemTaskAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivRemove, @NonNull TextView tvFileName,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivRemove = ivRemove;
    this.tvFileName = tvFileName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item's own root, which bind
    // needs; the optional addView then does the attaching.
    View root = inflater.inflate(R.layout.item_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAttachmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, while id still holds
    // the failed lookup's id. For example, if iv_file_icon is found but iv_remove is not, id
    // equals R.id.iv_remove when the error below is built.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ItemTaskAttachmentBinding((RelativeLayout) rootView, ivFileIcon, ivRemove,
          tvFileName, tvPreview);
    }
    // getResourceName gives the package:type/entry form, so the exception message ends in id/
    // followed by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
