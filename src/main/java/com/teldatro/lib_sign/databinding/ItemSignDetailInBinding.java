/*
 * Binds the item_sign_detail_in layout to typed fields. Its LinearLayout root holds two images,
 * shop and address text, a Space, a time TextView and an inner LinearLayout. The inflate overloads
 * build the tree and pass it to bind. bind looks up seven ids in a fixed order, takes the root
 * itself as itemSignDetailItemLayout, and constructs the binding only once every lookup succeeds.
 * The instance holds references only, so callers fill and show the views through these fields.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemSignDetailInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSignDetailInPhoto;

  @NonNull
  public final ImageView itemSignDetailInPhotoArrow;

  /**
   * The root view again under a second name; bind casts it rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout itemSignDetailItemLayout;

  /**
   * Declared as AppCompatTextView, so the view under item_sign_detail_shop must be that class or a
   * subclass; a plain TextView with this id fails with ClassCastException at its lookup in bind.
   * The same holds for itemSignDetailSignAddress.
   */
  @NonNull
  public final AppCompatTextView itemSignDetailShop;

  @NonNull
  public final AppCompatTextView itemSignDetailSignAddress;

  @NonNull
  public final Space itemSignDetailSpace;

  @NonNull
  public final TextView itemSignDetailTime;

  @NonNull
  public final LinearLayout llItemAll;

  private ItemSignDetailInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSignDetailInPhoto, @NonNull ImageView itemSignDetailInPhotoArrow,
      @NonNull LinearLayout itemSignDetailItemLayout, @NonNull AppCompatTextView itemSignDetailShop,
      @NonNull AppCompatTextView itemSignDetailSignAddress, @NonNull Space itemSignDetailSpace,
      @NonNull TextView itemSignDetailTime, @NonNull LinearLayout llItemAll) {
    this.rootView = rootView;
    this.itemSignDetailInPhoto = itemSignDetailInPhoto;
    this.itemSignDetailInPhotoArrow = itemSignDetailInPhotoArrow;
    this.itemSignDetailItemLayout = itemSignDetailItemLayout;
    this.itemSignDetailShop = itemSignDetailShop;
    this.itemSignDetailSignAddress = itemSignDetailSignAddress;
    this.itemSignDetailSpace = itemSignDetailSpace;
    this.itemSignDetailTime = itemSignDetailTime;
    this.llItemAll = llItemAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDetailInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDetailInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; it is added to only when attachToParent
    // is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_sign_detail_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDetailInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_sign_detail_in_photo;
      // findChildViewById walks rootView's children in order and searches each subtree, skipping
      // rootView itself; if an id occurs more than once, the match in the first child subtree
      // holding it is used.
      ImageView itemSignDetailInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailInPhoto == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_in_photo_arrow;
      ImageView itemSignDetailInPhotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailInPhotoArrow == null) {
        break missingId;
      }

      // This cast comes after the two photo lookups, so a missing photo id is reported before a
      // wrong root type; a non-LinearLayout root with both photos present fails here with
      // ClassCastException.
      LinearLayout itemSignDetailItemLayout = (LinearLayout) rootView;

      id = R.id.item_sign_detail_shop;
      AppCompatTextView itemSignDetailShop = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailShop == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_sign_address;
      AppCompatTextView itemSignDetailSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailSignAddress == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_space;
      Space itemSignDetailSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailSpace == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_time;
      TextView itemSignDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailTime == null) {
        break missingId;
      }

      id = R.id.ll_item_all;
      // Because the lookup never matches rootView itself, llItemAll is always a different view
      // from itemSignDetailItemLayout, though both are LinearLayouts.
      LinearLayout llItemAll = ViewBindings.findChildViewById(rootView, id);
      if (llItemAll == null) {
        break missingId;
      }

      return new ItemSignDetailInBinding((LinearLayout) rootView, itemSignDetailInPhoto,
          itemSignDetailInPhotoArrow, itemSignDetailItemLayout, itemSignDetailShop,
          itemSignDetailSignAddress, itemSignDetailSpace, itemSignDetailTime, llItemAll);
    }
    // For example, if the first six ids resolve and ll_item_all does not, id holds
    // R.id.ll_item_all and the message ends with a name in the form package:id/ll_item_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
