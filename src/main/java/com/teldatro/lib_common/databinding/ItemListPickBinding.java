/*
 * Binds the item_list_pick layout, a RelativeLayout root, to typed references for its arrow image
 * and its AppCompatTextView label. Inflating goes through the inflate overloads, which always end
 * in bind; bind can also be called on a view inflated elsewhere. The lookups run in a fixed order,
 * arrow first, and the first missing one ends bind with a NullPointerException naming that ID.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemListPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatTextView itemListPickItem;

  private ItemListPickBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull AppCompatTextView itemListPickItem) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.itemListPickItem = itemListPickItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by hand below, so the root is returned
    // the same way in both cases and parent is only touched when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPickBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if arrow_iv is present but item_list_pick_item is not, the message names
      // item_list_pick_item.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.item_list_pick_item;
      AppCompatTextView itemListPickItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListPickItem == null) {
        break missingId;
      }

      return new ItemListPickBinding((RelativeLayout) rootView, arrowIv, itemListPickItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
