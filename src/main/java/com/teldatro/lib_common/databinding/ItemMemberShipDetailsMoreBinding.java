/*
 * Binds the item_member_ship_details_more layout, a LinearLayout root, to typed references for an
 * icon image and a name text view. Each inflate overload inflates the layout and returns bind's
 * result, and bind can be called alone on a view inflated elsewhere. bind looks up the icon, then
 * the name, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemMemberShipDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMemberShipDetailsMoreIconIv;

  @NonNull
  public final TextView itemMemberShipDetailsMoreNameTv;

  private ItemMemberShipDetailsMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMemberShipDetailsMoreIconIv,
      @NonNull TextView itemMemberShipDetailsMoreNameTv) {
    this.rootView = rootView;
    this.itemMemberShipDetailsMoreIconIv = itemMemberShipDetailsMoreIconIv;
    this.itemMemberShipDetailsMoreNameTv = itemMemberShipDetailsMoreNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShipDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShipDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that parent. It is added only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_member_ship_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShipDetailsMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_member_ship_details_more_icon_iv;
      ImageView itemMemberShipDetailsMoreIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberShipDetailsMoreIconIv == null) {
        break missingId;
      }

      id = R.id.item_member_ship_details_more_name_tv;
      TextView itemMemberShipDetailsMoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberShipDetailsMoreNameTv == null) {
        break missingId;
      }

      return new ItemMemberShipDetailsMoreBinding((LinearLayout) rootView,
          itemMemberShipDetailsMoreIconIv, itemMemberShipDetailsMoreNameTv);
    }
    // Reached only through a break, so id holds the first missing view. For example, with the icon
    // present but the name absent, the message names item_member_ship_details_more_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
