/*
 * Binds the item_role_user_list layout, a ConstraintLayout row with an avatar image, a round text
 * avatar, name and role texts, a select mark, an icon frame and a phone image. bind looks the
 * children up in a fixed order and stops at the first one missing, throwing with that id's name.
 * Only when all seven are found does it return the holder. The root doubles as itemContactLayout,
 * so both fields refer to one view.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.RoundTextView;

public final class ItemRoleUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final RoundTextView ctvAvatarNoIcon;

  @NonNull
  public final ConstraintLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvRoleName;

  private ItemRoleUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civAvatar, @NonNull RoundTextView ctvAvatarNoIcon,
      @NonNull ConstraintLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect, @NonNull FrameLayout itemIcon,
      @NonNull ImageView ivPhone, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ctvAvatarNoIcon = ctvAvatarNoIcon;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemIcon = itemIcon;
    this.ivPhone = ivPhone;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout params. The addView below
    // does the attach step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_role_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the message names the earliest
      // one, for example civ_avatar before iv_phone.
      id = R.id.civ_avatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ctv_avatar_no_icon;
      // The generic lookup result is cast to RoundTextView on assignment. A view of another class
      // under this id throws ClassCastException here.
      RoundTextView ctvAvatarNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctvAvatarNoIcon == null) {
        break missingId;
      }

      // This is taken from the root itself rather than looked up. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout itemContactLayout = (ConstraintLayout) rootView;

      id = R.id.item_contact_name;
      TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_select;
      ImageView itemContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelect == null) {
        break missingId;
      }

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ItemRoleUserListBinding((ConstraintLayout) rootView, civAvatar, ctvAvatarNoIcon,
          itemContactLayout, itemContactName, itemContactSelect, itemIcon, ivPhone, tvRoleName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
