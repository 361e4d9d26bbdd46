/*
 * Binds the item_contact_select_image layout, a RelativeLayout holding an image, a RoundTextView
 * and a plain view. The inflate methods create the tree and pass its root to bind. bind finds the
 * three children by id and uses the root itself as itemContactSelectLayout. The private
 * constructor stores these references once, so all five are non-null for the binding's lifetime.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.RoundTextView;

/**
 * Callers should call {@link #inflate} or use {@link ItemContactSelectImageBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code android.widget.RelativeLayout}.
 *
 * <p>The root view is returned by {@link ItemContactSelectImageBinding#getRoot}.
 */
public final class ItemContactSelectImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemContactSelectIcon;

  /**
   * RoundTextView comes from the project's widget package; the view with this id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView itemContactSelectIconNo;

  /**
   * This is the same object as rootView; bind fills it with a cast, not an id lookup.
   */
  @NonNull
  public final RelativeLayout itemContactSelectLayout;

  /**
   * Declared as View, so any widget type carrying this id satisfies the binding.
   */
  @NonNull
  public final View itemContactSelectUnclick;

  private ItemContactSelectImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemContactSelectIcon,
      @NonNull RoundTextView itemContactSelectIconNo,
      @NonNull RelativeLayout itemContactSelectLayout,
      @NonNull View itemContactSelectUnclick) {
    this.rootView = rootView;
    this.itemContactSelectIcon = itemContactSelectIcon;
    this.itemContactSelectIconNo = itemContactSelectIconNo;
    this.itemContactSelectLayout = itemContactSelectLayout;
    this.itemContactSelectUnclick = itemContactSelectUnclick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root and never parent. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_contact_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the id whose lookup just returned null.
    missingId: {
      id = R.id.item_contact_select_icon;
      AppCompatImageView itemContactSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelectIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_select_icon_no;
      RoundTextView itemContactSelectIconNo = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelectIconNo == null) {
        break missingId;
      }

      // This cast runs after the icon lookups, so a non-RelativeLayout root with both icons
      // present throws ClassCastException here. A missing icon is reported first.
      RelativeLayout itemContactSelectLayout = (RelativeLayout) rootView;

      id = R.id.item_contact_select_unclick;
      View itemContactSelectUnclick = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelectUnclick == null) {
        break missingId;
      }

      return new ItemContactSelectImageBinding((RelativeLayout) rootView, itemContactSelectIcon,
          itemContactSelectIconNo, itemContactSelectLayout, itemContactSelectUnclick);
    }
    // If item_contact_select_unclick is absent, id still holds that value from the step above the
    // failed check, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
