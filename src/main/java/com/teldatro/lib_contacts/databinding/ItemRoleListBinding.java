/*
 * Binds the item_role_list layout, a LinearLayout root holding a name text and a select image.
 * inflate builds the tree and passes it to bind, which looks up each child in turn. bind returns
 * the holder only if both children exist; otherwise it throws, naming the first missing id.
 */
package com.teldatro.lib_contacts.databinding;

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

import com.teldatro.lib_contacts.R;

public final class ItemRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout itemRoleLayout;

  @NonNull
  public final TextView itemRoleName;

  @NonNull
  public final ImageView itemRoleSelect;

  private ItemRoleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoleLayout, @NonNull TextView itemRoleName,
      @NonNull ImageView itemRoleSelect) {
    this.rootView = rootView;
    this.itemRoleLayout = itemRoleLayout;
    this.itemRoleName = itemRoleName;
    this.itemRoleSelect = itemRoleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root itself fills this field. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRoleLayout = (LinearLayout) rootView;

      id = R.id.item_role_name;
      TextView itemRoleName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleName == null) {
        break missingId;
      }

      id = R.id.item_role_select;
      ImageView itemRoleSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleSelect == null) {
        break missingId;
      }

      return new ItemRoleListBinding((LinearLayout) rootView, itemRoleLayout, itemRoleName,
          itemRoleSelect);
    }
    // This is reached only by a break, with id holding the id that failed. For example, a missing
    // select icon yields a message ending in item_role_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
