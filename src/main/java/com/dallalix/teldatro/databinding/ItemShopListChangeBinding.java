/*
 * Gives typed access to the views of the item_shop_list_change layout. Its LinearLayout root holds
 * a check image, two image buttons, a name text, a top container and a video container with two
 * AppCompatTextViews and an image. inflate produces the view tree and hands it to bind, which
 * fills ten fields: nine by ID lookup under the root and one, itemShopListContainer, by reusing
 * the root itself. Lookups run in field order and stop at the first missing ID, which is reported
 * in a NullPointerException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemShopListChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemShopListCheck;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so this field
   * can never be the reason bind fails.
   */
  @NonNull
  public final LinearLayout itemShopListContainer;

  @NonNull
  public final ImageButton itemShopListFavor;

  @NonNull
  public final TextView itemShopListName;

  @NonNull
  public final ImageButton itemShopListSplit;

  @NonNull
  public final LinearLayout itemShopListTopContainer;

  /**
   * Typed as AppCompatTextView, so if a plain TextView is inflated under this ID, bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final AppCompatTextView itemShopListVideo01;

  @NonNull
  public final AppCompatTextView itemShopListVideo02;

  @NonNull
  public final LinearLayout itemShopListVideoContainer;

  @NonNull
  public final ImageView itemShopListVideoMore;

  private ItemShopListChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemShopListCheck, @NonNull LinearLayout itemShopListContainer,
      @NonNull ImageButton itemShopListFavor, @NonNull TextView itemShopListName,
      @NonNull ImageButton itemShopListSplit, @NonNull LinearLayout itemShopListTopContainer,
      @NonNull AppCompatTextView itemShopListVideo01, @NonNull AppCompatTextView itemShopListVideo02,
      @NonNull LinearLayout itemShopListVideoContainer, @NonNull ImageView itemShopListVideoMore) {
    this.rootView = rootView;
    this.itemShopListCheck = itemShopListCheck;
    this.itemShopListContainer = itemShopListContainer;
    this.itemShopListFavor = itemShopListFavor;
    this.itemShopListName = itemShopListName;
    this.itemShopListSplit = itemShopListSplit;
    this.itemShopListTopContainer = itemShopListTopContainer;
    this.itemShopListVideo01 = itemShopListVideo01;
    this.itemShopListVideo02 = itemShopListVideo02;
    this.itemShopListVideoContainer = itemShopListVideoContainer;
    this.itemShopListVideoMore = itemShopListVideoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching. Attaching
    // follows, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_list_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListChangeBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_shop_list_check;
      ImageView itemShopListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListCheck == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only beneath rootView, so the root is taken by
      // casting it directly. The cast also requires a LinearLayout root and runs before the
      // remaining lookups.
      LinearLayout itemShopListContainer = (LinearLayout) rootView;

      id = R.id.item_shop_list_favor;
      // The ImageButton type is enforced by the assignment, so a different widget under
      // item_shop_list_favor throws ClassCastException.
      ImageButton itemShopListFavor = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListFavor == null) {
        break missingId;
      }

      id = R.id.item_shop_list_name;
      TextView itemShopListName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListName == null) {
        break missingId;
      }

      id = R.id.item_shop_list_split;
      ImageButton itemShopListSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListSplit == null) {
        break missingId;
      }

      id = R.id.item_shop_list_top_container;
      LinearLayout itemShopListTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListTopContainer == null) {
        break missingId;
      }

      id = R.id.item_shop_list_video_01;
      AppCompatTextView itemShopListVideo01 = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideo01 == null) {
        break missingId;
      }

      id = R.id.item_shop_list_video_02;
      AppCompatTextView itemShopListVideo02 = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideo02 == null) {
        break missingId;
      }

      id = R.id.item_shop_list_video_container;
      LinearLayout itemShopListVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideoContainer == null) {
        break missingId;
      }

      id = R.id.item_shop_list_video_more;
      ImageView itemShopListVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideoMore == null) {
        break missingId;
      }

      // rootView and itemShopListContainer are the same LinearLayout passed twice, so getRoot()
      // and itemShopListContainer return one object.
      return new ItemShopListChangeBinding((LinearLayout) rootView, itemShopListCheck,
          itemShopListContainer, itemShopListFavor, itemShopListName, itemShopListSplit,
          itemShopListTopContainer, itemShopListVideo01, itemShopListVideo02,
          itemShopListVideoContainer, itemShopListVideoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
