/*
 * Gives typed access to the views of the item_contact_label_list layout, whose root is a
 * SwipeItemLayout. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * six descendants by id and reuses the root itself as a seventh field before building the
 * instance. A missing descendant stops bind with a NullPointerException naming the first id that
 * failed.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemContactLabelListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView itemContactTagDelete;

  @NonNull
  public final LinearLayout itemContactTagLayout;

  @NonNull
  public final TextView itemContactTagMember;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeItemLayout itemContactTagSwipeLayout;

  @NonNull
  public final TextView itemContactTagTitle;

  @NonNull
  public final TextView tvStoreChooseShopCount;

  private ItemContactLabelListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView imgRight, @NonNull TextView itemContactTagDelete,
      @NonNull LinearLayout itemContactTagLayout, @NonNull TextView itemContactTagMember,
      @NonNull SwipeItemLayout itemContactTagSwipeLayout, @NonNull TextView itemContactTagTitle,
      @NonNull TextView tvStoreChooseShopCount) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.itemContactTagDelete = itemContactTagDelete;
    this.itemContactTagLayout = itemContactTagLayout;
    this.itemContactTagMember = itemContactTagMember;
    this.itemContactTagSwipeLayout = itemContactTagSwipeLayout;
    this.itemContactTagTitle = itemContactTagTitle;
    this.tvStoreChooseShopCount = tvStoreChooseShopCount;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root, which bind needs. Attaching,
    // when asked for, happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_contact_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLabelListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id unchanged, so the
    // exception names only that view.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.item_contact_tag_delete;
      TextView itemContactTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagDelete == null) {
        break missingId;
      }

      id = R.id.item_contact_tag_layout;
      LinearLayout itemContactTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_tag_member;
      TextView itemContactTagMember = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagMember == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast rather than searched for, so no id is
      // recorded for it and it cannot trigger the missing-view path. Because it comes after four
      // lookups, a wrong root type shows up here as ClassCastException only if those four
      // succeeded; otherwise the NullPointerException for the missing view is thrown first.
      SwipeItemLayout itemContactTagSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_contact_tag_title;
      TextView itemContactTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_choose_shop_count;
      TextView tvStoreChooseShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChooseShopCount == null) {
        break missingId;
      }

      return new ItemContactLabelListBinding((SwipeItemLayout) rootView, imgRight,
          itemContactTagDelete, itemContactTagLayout, itemContactTagMember,
          itemContactTagSwipeLayout, itemContactTagTitle, tvStoreChooseShopCount);
    }
    // Reached only through a break. getResourceName resolves id to a package:id/entry name, for
    // example one ending in id/img_right when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
