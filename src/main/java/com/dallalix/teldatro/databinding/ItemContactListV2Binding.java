/*
 * Wraps the item_contact_list_v2 layout: a LinearLayout root with a nested LinearLayout, a
 * TextView, two ImageViews and a FrameLayout found beneath it. bind resolves those five children
 * in declaration order and also exposes the root as itemContactSwipeLayout, so that field and
 * getRoot share one view. inflate only creates the tree and hands it to bind, which either fills
 * every field or throws naming the first absent ID.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ItemContactListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  @NonNull
  public final LinearLayout itemContactSwipeLayout;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivPhone;

  private ItemContactListV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect, @NonNull LinearLayout itemContactSwipeLayout,
      @NonNull FrameLayout itemIcon, @NonNull ImageView ivPhone) {
    this.rootView = rootView;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemIcon = itemIcon;
    this.ivPhone = ivPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params, and attachToParent is honoured by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.item_contact_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListV2Binding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // itemContactLayout is searched for by ID beneath the root, so it is a separate view from
      // the root even though both are LinearLayouts.
      id = R.id.item_contact_layout;
      LinearLayout itemContactLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the other fields this one is the root cast again; no lookup happens and id keeps
      // the previous child's ID.
      LinearLayout itemContactSwipeLayout = (LinearLayout) rootView;

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The phone icon is the last lookup; a break here means all earlier children were found and
      // the message names iv_phone.
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // Both rootView and itemContactSwipeLayout receive the same object.
      return new ItemContactListV2Binding((LinearLayout) rootView, itemContactLayout,
          itemContactName, itemContactSelect, itemContactSwipeLayout, itemIcon, ivPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
