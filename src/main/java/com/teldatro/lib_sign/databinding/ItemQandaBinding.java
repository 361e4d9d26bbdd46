/*
 * Binds the item_qanda layout, a LinearLayout root with an ImageView and a TextView, to typed
 * fields. inflate builds the tree and defers to bind. bind exposes the root a second time as
 * itemQandaContainer, then resolves the image and text ids in that order, throwing on the first
 * that is absent.
 */
package com.teldatro.lib_sign.databinding;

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

import com.teldatro.lib_sign.R;

public final class ItemQandaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout itemQandaContainer;

  @NonNull
  public final ImageView itemQandaImage;

  @NonNull
  public final TextView itemQandaText;

  private ItemQandaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemQandaContainer, @NonNull ImageView itemQandaImage,
      @NonNull TextView itemQandaText) {
    this.rootView = rootView;
    this.itemQandaContainer = itemQandaContainer;
    this.itemQandaImage = itemQandaImage;
    this.itemQandaText = itemQandaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is added to only when attachToParent is true, so
    // it must then be non-null.
    View root = inflater.inflate(R.layout.item_qanda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQandaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before either id is checked.
      LinearLayout itemQandaContainer = (LinearLayout) rootView;

      id = R.id.item_qanda_image;
      ImageView itemQandaImage = ViewBindings.findChildViewById(rootView, id);
      if (itemQandaImage == null) {
        break missingId;
      }

      id = R.id.item_qanda_text;
      TextView itemQandaText = ViewBindings.findChildViewById(rootView, id);
      if (itemQandaText == null) {
        break missingId;
      }

      return new ItemQandaBinding((LinearLayout) rootView, itemQandaContainer, itemQandaImage,
          itemQandaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
