/*
 * Binds the item_contact_list layout: a swipeable row whose children include a name, a role label,
 * a selection image, an icon container, a phone image and a delete text. The inflate methods
 * create the view tree and hand its root to bind. bind resolves seven children by id and reuses
 * the root for the swipe-layout field, then builds the instance through the private constructor.
 * If any child is missing, no instance is created and a NullPointerException naming that id is
 * thrown instead.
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

/**
 * Callers should call {@link #inflate} or use {@link ItemContactListBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code com.teldatro.widget.SwipeItemLayout}.
 *
 * <p>The root view is returned by {@link ItemContactListBinding#getRoot}.
 */
public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final com.teldatro.widget.SwipeItemLayout rootView;

  @NonNull
  public final TextView itemContactDelete;

  @NonNull
  public final ConstraintLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  /**
   * This is the root itself, not a child found by id; it holds the same reference as rootView.
   */
  @NonNull
  public final com.teldatro.widget.SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvRoleName;

  private ItemContactListBinding(@NonNull com.teldatro.widget.SwipeItemLayout rootView,
      @NonNull TextView itemContactDelete, @NonNull ConstraintLayout itemContactLayout,
      @NonNull TextView itemContactName, @NonNull ImageView itemContactSelect,
      @NonNull com.teldatro.widget.SwipeItemLayout itemContactSwipeLayout,
      @NonNull FrameLayout itemIcon, @NonNull ImageView ivPhone, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.itemContactDelete = itemContactDelete;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemIcon = itemIcon;
    this.ivPhone = ivPhone;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public com.teldatro.widget.SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; the
    // manual addView below does the attaching instead. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one that fails ends the block. For example, if
    // both item_icon and tv_role_name are absent, the message names only item_icon, because
    // tv_role_name is never searched.
    missingId: {
      id = R.id.item_contact_delete;
      // findChildViewById searches beneath rootView, so this binding finds only views inside its
      // own row. Layouts that reuse the same id names do not interfere with each other.
      TextView itemContactDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContactDelete == null) {
        break missingId;
      }

      id = R.id.item_contact_layout;
      ConstraintLayout itemContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactLayout == null) {
        break missingId;
      }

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

      // This cast runs only after the four lookups above succeed. A root that is not a
      // SwipeItemLayout therefore raises ClassCastException here, unless an earlier child was
      // already missing.
      com.teldatro.widget.SwipeItemLayout itemContactSwipeLayout = (com.teldatro.widget.SwipeItemLayout) rootView;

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

      return new ItemContactListBinding((com.teldatro.widget.SwipeItemLayout) rootView,
          itemContactDelete, itemContactLayout, itemContactName, itemContactSelect,
          itemContactSwipeLayout, itemIcon, ivPhone, tvRoleName);
    }
    // id still holds the last value assigned before the break. That value is the id of the view
    // that was not found, since the cast step assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
