/*
 * Binds item_groups_list, a ConstraintLayout root holding an ImageView logo and four TextViews,
 * with the root also exposed as clGroupItem. inflate builds the tree without attaching and passes
 * it to bind. bind casts the root first, then looks up the four TextViews and the logo by id in a
 * fixed order. It throws NullPointerException naming the first child it cannot find, so a returned
 * binding has every field set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemGroupsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clGroupItem;

  @NonNull
  public final TextView itemGroupExpirationDate;

  @NonNull
  public final ImageView itemGroupLogo;

  @NonNull
  public final TextView itemGroupName;

  @NonNull
  public final TextView itemGroupShopMum;

  @NonNull
  public final TextView itemHeadWithOutPic;

  private ItemGroupsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupItem, @NonNull TextView itemGroupExpirationDate,
      @NonNull ImageView itemGroupLogo, @NonNull TextView itemGroupName,
      @NonNull TextView itemGroupShopMum, @NonNull TextView itemHeadWithOutPic) {
    this.rootView = rootView;
    this.clGroupItem = clGroupItem;
    this.itemGroupExpirationDate = itemGroupExpirationDate;
    this.itemGroupLogo = itemGroupLogo;
    this.itemGroupName = itemGroupName;
    this.itemGroupShopMum = itemGroupShopMum;
    this.itemHeadWithOutPic = itemHeadWithOutPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent only shapes layout parameters; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException at
      // once. No break can occur before id is first set, so the code after the block always has an
      // assigned id.
      ConstraintLayout clGroupItem = (ConstraintLayout) rootView;

      // When several children are absent, the first in this order is reported: missing
      // item_group_expiration_date and item_group_name gives a message about
      // item_group_expiration_date only.
      id = R.id.item_group_expiration_date;
      TextView itemGroupExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupExpirationDate == null) {
        break missingId;
      }

      id = R.id.item_group_logo;
      ImageView itemGroupLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupLogo == null) {
        break missingId;
      }

      id = R.id.item_group_name;
      TextView itemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.item_group_shop_mum;
      TextView itemGroupShopMum = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupShopMum == null) {
        break missingId;
      }

      id = R.id.item_head_with_out_pic;
      TextView itemHeadWithOutPic = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadWithOutPic == null) {
        break missingId;
      }

      return new ItemGroupsListBinding((ConstraintLayout) rootView, clGroupItem,
          itemGroupExpirationDate, itemGroupLogo, itemGroupName, itemGroupShopMum,
          itemHeadWithOutPic);
    }
    // getResourceName maps the id held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
