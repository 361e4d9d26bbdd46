/*
 * Binds the item_image_title layout, whose root is a LinearLayout, to typed references for its
 * image and text children. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up each
 * required child by ID and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always holds non-null views.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ItemImageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  private ItemImageTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent without adding it. Adding is then done only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemImageTitleBinding((LinearLayout) rootView, itemImg, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
