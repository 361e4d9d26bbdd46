/*
 * Wraps one inflated item_search_store_review layout and holds typed references to its eleven
 * named child views, so callers read fields instead of repeating id lookups. Both inflate methods
 * build the view tree and hand its root to bind, and bind can also be called alone on an existing
 * tree. bind looks each id up in a fixed order and builds the object only when all eleven are
 * found; otherwise it throws, naming the first missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so each public
 * field is non-null for the life of the object.
 */
public final class ItemSearchStoreReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStore;

  @NonNull
  public final TextView itemDutyGuard;

  @NonNull
  public final TextView itemHumidity;

  @NonNull
  public final TextView itemShopType;

  @NonNull
  public final TextView itemTemperature;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llStatusType;

  @NonNull
  public final LinearLayout llTemperature;

  /**
   * Declared with a type from an outside flow-layout library; the view at tag_store_info must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagStoreInfo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreStatus;

  private ItemSearchStoreReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgStore, @NonNull TextView itemDutyGuard,
      @NonNull TextView itemHumidity, @NonNull TextView itemShopType,
      @NonNull TextView itemTemperature, @NonNull LinearLayout llHumidity,
      @NonNull LinearLayout llStatusType, @NonNull LinearLayout llTemperature,
      @NonNull TagFlowLayout tagStoreInfo, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreStatus) {
    this.rootView = rootView;
    this.imgStore = imgStore;
    this.itemDutyGuard = itemDutyGuard;
    this.itemHumidity = itemHumidity;
    this.itemShopType = itemShopType;
    this.itemTemperature = itemTemperature;
    this.llHumidity = llHumidity;
    this.llStatusType = llStatusType;
    this.llTemperature = llTemperature;
    this.tagStoreInfo = tagStoreInfo;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStoreReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStoreReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so inflate returns
    // the layout's own root instead of parent; parent is still passed so the root gets layout
    // params that match it.
    View root = inflater.inflate(R.layout.item_search_store_review, parent, false);
    // Attaching is done here by hand; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStoreReviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the search, so if both
      // item_humidity and tv_store_name are missing, only item_humidity is reported.
      id = R.id.imgStore;
      AppCompatImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.item_duty_guard;
      TextView itemDutyGuard = ViewBindings.findChildViewById(rootView, id);
      if (itemDutyGuard == null) {
        break missingId;
      }

      id = R.id.item_humidity;
      TextView itemHumidity = ViewBindings.findChildViewById(rootView, id);
      if (itemHumidity == null) {
        break missingId;
      }

      id = R.id.item_shop_type;
      TextView itemShopType = ViewBindings.findChildViewById(rootView, id);
      if (itemShopType == null) {
        break missingId;
      }

      id = R.id.item_temperature;
      TextView itemTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemTemperature == null) {
        break missingId;
      }

      id = R.id.ll_humidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.ll_status_type;
      LinearLayout llStatusType = ViewBindings.findChildViewById(rootView, id);
      if (llStatusType == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.tag_store_info;
      TagFlowLayout tagStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tagStoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with a ClassCastException
      // if the root of the bound tree is not a ConstraintLayout.
      return new ItemSearchStoreReviewBinding((ConstraintLayout) rootView, imgStore, itemDutyGuard,
          itemHumidity, itemShopType, itemTemperature, llHumidity, llStatusType, llTemperature,
          tagStoreInfo, tvStoreName, tvStoreStatus);
    }
    // Turns the int id into its resource name in package:type/entry form; a missing
    // tv_store_status, for example, yields a name ending in id/tv_store_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
