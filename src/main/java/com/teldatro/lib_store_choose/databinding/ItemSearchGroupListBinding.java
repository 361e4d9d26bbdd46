/*
 * Wraps the item_search_group_list layout, a ConstraintLayout root with eight further views: text
 * fields, a logo ImageView and two LinearLayouts, plus the root exposed a second time as
 * clGroupItem. inflate creates the tree and hands it to bind. bind finds the children one by one
 * and throws, naming the first view it cannot find, so a returned binding never has a null field.
 * Callers reach the views through the public final fields and the root through getRoot; nothing
 * here changes the views after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemSearchGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root cast rather than from a lookup.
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

  @NonNull
  public final LinearLayout linStoreReviewData;

  @NonNull
  public final LinearLayout linStoreReviewDataItem;

  @NonNull
  public final TextView tvStoreReviewData;

  /**
   * Argument order must match the order in which bind passes the views, since several parameters
   * share the type TextView and a swap would still compile.
   */
  private ItemSearchGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupItem, @NonNull TextView itemGroupExpirationDate,
      @NonNull ImageView itemGroupLogo, @NonNull TextView itemGroupName,
      @NonNull TextView itemGroupShopMum, @NonNull TextView itemHeadWithOutPic,
      @NonNull LinearLayout linStoreReviewData, @NonNull LinearLayout linStoreReviewDataItem,
      @NonNull TextView tvStoreReviewData) {
    this.rootView = rootView;
    this.clGroupItem = clGroupItem;
    this.itemGroupExpirationDate = itemGroupExpirationDate;
    this.itemGroupLogo = itemGroupLogo;
    this.itemGroupName = itemGroupName;
    this.itemGroupShopMum = itemGroupShopMum;
    this.itemHeadWithOutPic = itemHeadWithOutPic;
    this.linStoreReviewData = linStoreReviewData;
    this.linStoreReviewDataItem = linStoreReviewDataItem;
    this.tvStoreReviewData = tvStoreReviewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes the root type, and bind below casts that root to ConstraintLayout,
    // so the two must agree.
    View root = inflater.inflate(R.layout.item_search_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clGroupItem is taken from the root itself rather than searched for, because
      // findChildViewById looks only below the root; this step cannot trigger the missing-view
      // error, though a root of another type throws ClassCastException here.
      ConstraintLayout clGroupItem = (ConstraintLayout) rootView;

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

      id = R.id.lin_store_review_data;
      LinearLayout linStoreReviewData = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReviewData == null) {
        break missingId;
      }

      // lin_store_review_data_item is checked separately from lin_store_review_data; each must
      // exist somewhere under the root, and their nesting is not checked here.
      id = R.id.lin_store_review_data_item;
      LinearLayout linStoreReviewDataItem = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReviewDataItem == null) {
        break missingId;
      }

      id = R.id.tv_store_review_data;
      TextView tvStoreReviewData = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreReviewData == null) {
        break missingId;
      }

      return new ItemSearchGroupListBinding((ConstraintLayout) rootView, clGroupItem,
          itemGroupExpirationDate, itemGroupLogo, itemGroupName, itemGroupShopMum, itemHeadWithOutPic, linStoreReviewData, linStoreReviewDataItem, tvStoreReviewData);
    }
    // Reached only through a break, so id holds the failed lookup; for instance, with
    // item_group_logo absent, item_group_expiration_date was already found and the message names
    // item_group_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
