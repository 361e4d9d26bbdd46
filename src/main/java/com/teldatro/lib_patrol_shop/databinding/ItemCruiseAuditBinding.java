/*
 * Binds the item_cruise_audit layout, a RelativeLayout with an avatar image and three text views,
 * to final fields. Inflation goes through inflate into bind, where four children are found by id
 * and the root itself is exposed a second time as itemMessageLayout. A missing child aborts with a
 * NullPointerException naming its id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flAvatar;

  /**
   * This is not a child lookup but the root view itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout itemMessageLayout;

  @NonNull
  public final TextView itemMessageMsg;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  private ItemCruiseAuditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flAvatar,
      @NonNull RelativeLayout itemMessageLayout, @NonNull TextView itemMessageMsg,
      @NonNull TextView itemMessageTime, @NonNull TextView itemMessageTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageMsg = itemMessageMsg;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so bind receives it rather
    // than parent.
    View root = inflater.inflate(R.layout.item_cruise_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseAuditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_avatar;
      ImageView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so no id is assigned here and this step cannot
      // break out. The cast needs the root to be a RelativeLayout.
      RelativeLayout itemMessageLayout = (RelativeLayout) rootView;

      // Lookups resume after the root assignment; if both item_message_msg and item_message_title
      // are missing, the error names item_message_msg.
      id = R.id.item_message_msg;
      TextView itemMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMsg == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same instance that itemMessageLayout
      // already holds.
      return new ItemCruiseAuditBinding((RelativeLayout) rootView, flAvatar, itemMessageLayout,
          itemMessageMsg, itemMessageTime, itemMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
