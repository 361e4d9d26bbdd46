/*
 * Binds the item_contact_main_list layout, whose root is a RelativeLayout. Its six children are an
 * icon frame, a content layout, a selection image, a phone image, a name text and a role text.
 * inflate creates the tree and passes the root to bind. bind looks up every field by id, since
 * none of them is the root. Only after all six are found does bind cast the root and call the
 * private constructor.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemContactMainListBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code android.widget.RelativeLayout}.
 *
 * <p>The root view is returned by {@link ItemContactMainListBinding#getRoot}.
 */
public final class ItemContactMainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flItemIcon;

  @NonNull
  public final ConstraintLayout itemContactLayout;

  @NonNull
  public final ImageView ivItemContactSelect;

  /**
   * iv_phone, tv_role_name and item_contact_layout are id names also used by the list-row binding.
   * Lookups are limited to the view passed to bind, so each binding only sees its own row.
   */
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvItemContactName;

  @NonNull
  public final TextView tvRoleName;

  private ItemContactMainListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flItemIcon, @NonNull ConstraintLayout itemContactLayout,
      @NonNull ImageView ivItemContactSelect, @NonNull ImageView ivPhone,
      @NonNull TextView tvItemContactName, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.flItemIcon = flItemIcon;
    this.itemContactLayout = itemContactLayout;
    this.ivItemContactSelect = ivItemContactSelect;
    this.ivPhone = ivPhone;
    this.tvItemContactName = tvItemContactName;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; with true, the inflater
    // would return parent and bind would search the wrong tree. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_contact_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMainListBinding bind(@NonNull View rootView) {
    int id;
    // break missingId exits this block with id set to the id that was searched last. That id is
    // the only information the error message below uses.
    missingId: {
      id = R.id.fl_item_icon;
      FrameLayout flItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (flItemIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_layout;
      ConstraintLayout itemContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_contact_select;
      ImageView ivItemContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactSelect == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_name;
      // A view found under this id whose class is not a TextView fails with ClassCastException at
      // this assignment, because the generic lookup's result is cast to the declared type.
      TextView tvItemContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all six lookups succeed. A root of another type
      // with every child present fails here with ClassCastException, not with the missing-view
      // error.
      return new ItemContactMainListBinding((RelativeLayout) rootView, flItemIcon,
          itemContactLayout, ivItemContactSelect, ivPhone, tvItemContactName, tvRoleName);
    }
    // For example, if tv_item_contact_name is absent, id equals R.id.tv_item_contact_name, and
    // getResourceName turns it into a package:id/tv_item_contact_name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
