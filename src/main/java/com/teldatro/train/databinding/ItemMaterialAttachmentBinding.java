/*
 * Binds item_material_attachment, a RelativeLayout row with an icon, a name TextView and a
 * FrameLayout under fl_download. Inflating through either overload ends in bind. bind finds the
 * three children in field order and builds the binding through the private constructor. A missing
 * child raises NullPointerException naming its resource.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMaterialAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout. The view under fl_download must be a FrameLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView ivAttachIcon;

  @NonNull
  public final TextView tvAttachName;

  private ItemMaterialAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDownload, @NonNull ImageView ivAttachIcon,
      @NonNull TextView tvAttachName) {
    this.rootView = rootView;
    this.flDownload = flDownload;
    this.ivAttachIcon = ivAttachIcon;
    this.tvAttachName = tvAttachName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, false keeps the returned view as the row's root. The parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_material_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // fl_download is checked first. With it and tv_attach_name both missing, only fl_download is
    // named.
    missingId: {
      id = R.id.fl_download;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.iv_attach_icon;
      ImageView ivAttachIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachIcon == null) {
        break missingId;
      }

      id = R.id.tv_attach_name;
      TextView tvAttachName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachName == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's own class.
      return new ItemMaterialAttachmentBinding((RelativeLayout) rootView, flDownload, ivAttachIcon,
          tvAttachName);
    }
    // The name has the form package:id/entry, for example "<package>:id/iv_attach_icon" when the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
