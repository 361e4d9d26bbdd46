/*
 * Binds one contact row for a dialog list: a LinearLayout root holding the contact name, a
 * selection ImageView and a FrameLayout icon container. The inflate overloads build it from
 * R.layout.item_contact_dialog_list and hand it to bind. Unlike the other fields,
 * itemContactLayout is the root view itself, so it and getRoot return the same object.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ItemContactDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final LinearLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  @NonNull
  public final FrameLayout itemIcon;

  private ItemContactDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect, @NonNull FrameLayout itemIcon) {
    this.rootView = rootView;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is the root itself, so it needs no lookup and no null check; findChildViewById
      // searches only below the root.
      LinearLayout itemContactLayout = (LinearLayout) rootView;

      // From here on, each failed lookup breaks out with id set to the missing view's id.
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

      // rootView is passed twice, once as the root and once as itemContactLayout.
      return new ItemContactDialogListBinding((LinearLayout) rootView, itemContactLayout,
          itemContactName, itemContactSelect, itemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
