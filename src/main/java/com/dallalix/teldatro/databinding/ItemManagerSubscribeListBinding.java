/*
 * Gives typed handles to the item_manager_subscribe_list row: an icon, a second image, a name
 * label and a Switch, with the root LinearLayout also exposed as llItem. inflate creates the row
 * from its layout and hands it to bind, which requires four child IDs and throws on the first that
 * is absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemManagerSubscribeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it by cast, not by searching for ll_item.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView managerItemIcon;

  @NonNull
  public final ImageView managerItemList;

  @NonNull
  public final TextView managerItemName;

  @NonNull
  public final Switch managerItemSwitch;

  private ItemManagerSubscribeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ImageView managerItemIcon,
      @NonNull ImageView managerItemList, @NonNull TextView managerItemName,
      @NonNull Switch managerItemSwitch) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.managerItemIcon = managerItemIcon;
    this.managerItemList = managerItemList;
    this.managerItemName = managerItemName;
    this.managerItemSwitch = managerItemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated row itself even when it has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemManagerSubscribeListBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // Only four IDs are checked here. For example, a missing manager_item_switch breaks out after
    // icon, list and name were found, leaving id on the switch.
    missingId: {
      id = R.id.manager_item_icon;
      ImageView managerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (managerItemIcon == null) {
        break missingId;
      }

      id = R.id.manager_item_list;
      ImageView managerItemList = ViewBindings.findChildViewById(rootView, id);
      if (managerItemList == null) {
        break missingId;
      }

      id = R.id.manager_item_name;
      TextView managerItemName = ViewBindings.findChildViewById(rootView, id);
      if (managerItemName == null) {
        break missingId;
      }

      id = R.id.manager_item_switch;
      // The platform Switch type must match the view declared in the layout, or the assignment
      // throws ClassCastException.
      Switch managerItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (managerItemSwitch == null) {
        break missingId;
      }

      return new ItemManagerSubscribeListBinding((LinearLayout) rootView, llItem, managerItemIcon,
          managerItemList, managerItemName, managerItemSwitch);
    }
    // Reachable only from a break; the message carries the resource name of whichever of icon,
    // list, name or switch was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
