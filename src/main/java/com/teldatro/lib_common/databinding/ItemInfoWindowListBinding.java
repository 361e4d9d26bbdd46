/*
 * Binds the item_info_window_list layout to a typed reference for its single text child, and
 * exposes the LinearLayout root twice, as getRoot() and as llItem. The inflate overloads inflate
 * the layout and pass it to bind; bind alone suits views inflated elsewhere. If the text child is
 * absent, bind throws a NullPointerException whose message carries that ID's resource name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemInfoWindowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInfoListItem;

  @NonNull
  public final LinearLayout llItem;

  private ItemInfoWindowListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemInfoListItem, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemInfoListItem = itemInfoListItem;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, with layout params taken from parent
    // when parent is non-null.
    View root = inflater.inflate(R.layout.item_info_window_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWindowListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_info_list_item;
      TextView itemInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoListItem == null) {
        break missingId;
      }

      // llItem is the root itself, not a found child, so it and getRoot() return the same view. A
      // root of any other type fails this cast with ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemInfoWindowListBinding((LinearLayout) rootView, itemInfoListItem, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
