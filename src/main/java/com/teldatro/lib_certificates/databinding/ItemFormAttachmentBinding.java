/*
 * Holds typed references to the item_form_attachment views: a file icon, a remove image and a file
 * name text. Inflation always goes through bind, which finds the three ids under the root and
 * returns the holder, or throws if one is absent. Once built, the references are fixed, and the
 * root can be reached only through getRoot.
 */
package com.teldatro.lib_certificates.databinding;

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

import com.teldatro.lib_certificates.R;

public final class ItemFormAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFileName;

  private ItemFormAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivRemove, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivRemove = ivRemove;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes become no layout params at inflation, so its
    // size settings do not apply until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_attachment, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    missingId:
    {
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

      return new ItemFormAttachmentBinding((RelativeLayout) rootView, ivFileIcon, ivRemove,
          tvFileName);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // only iv_remove is absent, the message ends in its resource name of the form
    // package:id/iv_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
