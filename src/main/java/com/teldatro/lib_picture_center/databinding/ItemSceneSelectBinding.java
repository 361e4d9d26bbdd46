/*
 * Binds the item_scene_select layout, a LinearLayout row with one text view. bind finds actv_item
 * beneath the root and uses the root itself as llItem. inflate creates the tree and calls bind.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;

public final class ItemSceneSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actvItem;

  /**
   * Same view as rootView; both this field and getRoot() give the row container.
   */
  @NonNull
  public final LinearLayout llItem;

  private ItemSceneSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView actvItem,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.actvItem = actvItem;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is a separate step below.
    View root = inflater.inflate(R.layout.item_scene_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneSelectBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    missingId: {
      // This is the only view searched for, so it is the only id the error below can report, as in
      // "Missing required view with ID: package:id/actv_item".
      id = R.id.actv_item;
      TextView actvItem = ViewBindings.findChildViewById(rootView, id);
      if (actvItem == null) {
        break missingId;
      }

      // No lookup here: the root itself is the llItem view, so this step cannot break out, though
      // a non-LinearLayout root throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemSceneSelectBinding((LinearLayout) rootView, actvItem, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
