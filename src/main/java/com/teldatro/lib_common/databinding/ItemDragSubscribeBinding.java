/*
 * Binds the item_drag_subscribe layout, a RelativeLayout root containing an edit ImageView and an
 * AppCompatTextView for the name. bind finds those two by id and stores the root twice, as
 * rootView and as itemDragSubscribeLayout, so both fields name the same object. The inflate
 * overloads create the layout and route its root through bind. bind throws a NullPointerException
 * naming the first id it fails to find.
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

public final class ItemDragSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDragSubscribeEdit;

  /**
   * Set from the root without a lookup, so it can never be the missing view named in the error
   * message.
   */
  @NonNull
  public final RelativeLayout itemDragSubscribeLayout;

  @NonNull
  public final AppCompatTextView itemDragSubscribeName;

  private ItemDragSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDragSubscribeEdit,
      @NonNull RelativeLayout itemDragSubscribeLayout,
      @NonNull AppCompatTextView itemDragSubscribeName) {
    this.rootView = rootView;
    this.itemDragSubscribeEdit = itemDragSubscribeEdit;
    this.itemDragSubscribeLayout = itemDragSubscribeLayout;
    this.itemDragSubscribeName = itemDragSubscribeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_drag_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_drag_subscribe_edit;
      ImageView itemDragSubscribeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDragSubscribeEdit == null) {
        break missingId;
      }

      // The layout field is the root view itself
      RelativeLayout itemDragSubscribeLayout = (RelativeLayout) rootView;

      // id is reassigned here so a missing name view is reported under its own id rather than the
      // edit id.
      id = R.id.item_drag_subscribe_name;
      AppCompatTextView itemDragSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemDragSubscribeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, though the earlier
      // cast for the layout field would already have failed.
      return new ItemDragSubscribeBinding((RelativeLayout) rootView, itemDragSubscribeEdit,
          itemDragSubscribeLayout, itemDragSubscribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
