/*
 * Binds the item_cruise_subscribe_swipe_layout part, a LinearLayout holding a delete text view and
 * an edit text view. It can be inflated on its own through inflate. It can also be bound to an
 * existing subtree, as the subscribe list row does with its swipe_layout child. In both cases bind
 * requires both text views and a LinearLayout root.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseSubscribeSwipeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCruiseSubscribeDeleteTv;

  @NonNull
  public final TextView itemCruiseSubscribeEditTv;

  private ItemCruiseSubscribeSwipeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCruiseSubscribeDeleteTv, @NonNull TextView itemCruiseSubscribeEditTv) {
    this.rootView = rootView;
    this.itemCruiseSubscribeDeleteTv = itemCruiseSubscribeDeleteTv;
    this.itemCruiseSubscribeEditTv = itemCruiseSubscribeEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseSubscribeSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseSubscribeSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns this layout's root rather than the parent;
    // attaching happens afterwards if asked.
    View root = inflater.inflate(R.layout.item_cruise_subscribe_swipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseSubscribeSwipeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The delete view is checked first, so if both views are missing only the delete id is
    // reported.
    missingId: {
      id = R.id.item_cruise_subscribe_delete_tv;
      TextView itemCruiseSubscribeDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_subscribe_edit_tv;
      TextView itemCruiseSubscribeEditTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeEditTv == null) {
        break missingId;
      }

      // When bound from the list row, rootView is the swipe_layout child, so that child must
      // itself be a LinearLayout or this cast throws ClassCastException.
      return new ItemCruiseSubscribeSwipeLayoutBinding((LinearLayout) rootView,
          itemCruiseSubscribeDeleteTv, itemCruiseSubscribeEditTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
