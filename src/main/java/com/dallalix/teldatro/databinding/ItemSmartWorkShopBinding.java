/*
 * Binds the item_smart_work_shop layout, a LinearLayout root with one ImageView, one
 * AppCompatImageView and six TextViews, each found by id. inflate creates the view tree and always
 * goes through bind. bind looks the views up one by one and either returns a binding holding all
 * of them or throws for the first one it cannot find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemSmartWorkShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnterImage;

  @NonNull
  public final TextView littleSpot;

  @NonNull
  public final TextView receptionNotice;

  @NonNull
  public final TextView smartContent;

  @NonNull
  public final AppCompatImageView smartDelete;

  @NonNull
  public final TextView smartDetailTime;

  @NonNull
  public final TextView smartHandle;

  @NonNull
  public final TextView smartStore;

  private ItemSmartWorkShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnterImage,
      @NonNull TextView littleSpot, @NonNull TextView receptionNotice,
      @NonNull TextView smartContent, @NonNull AppCompatImageView smartDelete,
      @NonNull TextView smartDetailTime, @NonNull TextView smartHandle,
      @NonNull TextView smartStore) {
    this.rootView = rootView;
    this.ivEnterImage = ivEnterImage;
    this.littleSpot = littleSpot;
    this.receptionNotice = receptionNotice;
    this.smartContent = smartContent;
    this.smartDelete = smartDelete;
    this.smartDetailTime = smartDetailTime;
    this.smartHandle = smartHandle;
    this.smartStore = smartStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartWorkShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false. When attachToParent is
   * true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ItemSmartWorkShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_work_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartWorkShopBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if iv_enter_image and little_spot are found
      // but reception_notice is not, id is R.id.reception_notice at the break and the exception
      // names that view. Views later in the order are never looked up.
      id = R.id.iv_enter_image;
      ImageView ivEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterImage == null) {
        break missingId;
      }

      id = R.id.little_spot;
      TextView littleSpot = ViewBindings.findChildViewById(rootView, id);
      if (littleSpot == null) {
        break missingId;
      }

      id = R.id.reception_notice;
      TextView receptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (receptionNotice == null) {
        break missingId;
      }

      id = R.id.smart_content;
      TextView smartContent = ViewBindings.findChildViewById(rootView, id);
      if (smartContent == null) {
        break missingId;
      }

      id = R.id.smart_delete;
      // findChildViewById returns its result typed to this variable. A view with this id that is
      // not an AppCompatImageView therefore fails with ClassCastException, not with the
      // missing-view message.
      AppCompatImageView smartDelete = ViewBindings.findChildViewById(rootView, id);
      if (smartDelete == null) {
        break missingId;
      }

      id = R.id.smart_detail_time;
      TextView smartDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (smartDetailTime == null) {
        break missingId;
      }

      id = R.id.smart_handle;
      TextView smartHandle = ViewBindings.findChildViewById(rootView, id);
      if (smartHandle == null) {
        break missingId;
      }

      id = R.id.smart_store;
      TextView smartStore = ViewBindings.findChildViewById(rootView, id);
      if (smartStore == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new ItemSmartWorkShopBinding((LinearLayout) rootView, ivEnterImage, littleSpot,
          receptionNotice, smartContent, smartDelete, smartDetailTime, smartHandle, smartStore);
    }
    // The String shares its name with the block label. Java keeps labels and variables apart, so
    // the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
