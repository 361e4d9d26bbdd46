/*
 * Binds the shop choose layout's twelve child views to typed fields. These include text and image
 * views, a checked text view, a grid, a state view, a progress bar, a RecyclerView and several
 * containers. Both inflate overloads route the inflated root into bind, the only caller of the
 * private constructor. bind checks the views one by one in a fixed order. It either returns a
 * binding with every field set or throws, naming the first missing view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class ActivityShopChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myLocationTagTv;

  @NonNull
  public final TextView nearShopTagTv;

  @NonNull
  public final AppCompatCheckedTextView shopChooseHistoryClear;

  @NonNull
  public final LinearLayout shopChooseHistoryLayout;

  @NonNull
  public final NoneScrollGridView shopChooseHistoryList;

  @NonNull
  public final StateView shopChooseLoading;

  @NonNull
  public final TextView shopChooseLocationAdress;

  @NonNull
  public final ImageView shopChooseLocationAdressIcon;

  @NonNull
  public final FrameLayout shopChooseLocationLayout;

  @NonNull
  public final ProgressBar shopChooseLocationProgress;

  @NonNull
  public final RecyclerView shopChooseLocationShopList;

  @NonNull
  public final LinearLayout shopChooseSearchEdit;

  private ActivityShopChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myLocationTagTv, @NonNull TextView nearShopTagTv,
      @NonNull AppCompatCheckedTextView shopChooseHistoryClear,
      @NonNull LinearLayout shopChooseHistoryLayout,
      @NonNull NoneScrollGridView shopChooseHistoryList, @NonNull StateView shopChooseLoading,
      @NonNull TextView shopChooseLocationAdress, @NonNull ImageView shopChooseLocationAdressIcon,
      @NonNull FrameLayout shopChooseLocationLayout,
      @NonNull ProgressBar shopChooseLocationProgress,
      @NonNull RecyclerView shopChooseLocationShopList, @NonNull LinearLayout shopChooseSearchEdit) {
    this.rootView = rootView;
    this.myLocationTagTv = myLocationTagTv;
    this.nearShopTagTv = nearShopTagTv;
    this.shopChooseHistoryClear = shopChooseHistoryClear;
    this.shopChooseHistoryLayout = shopChooseHistoryLayout;
    this.shopChooseHistoryList = shopChooseHistoryList;
    this.shopChooseLoading = shopChooseLoading;
    this.shopChooseLocationAdress = shopChooseLocationAdress;
    this.shopChooseLocationAdressIcon = shopChooseLocationAdressIcon;
    this.shopChooseLocationLayout = shopChooseLocationLayout;
    this.shopChooseLocationProgress = shopChooseLocationProgress;
    this.shopChooseLocationShopList = shopChooseLocationShopList;
    this.shopChooseSearchEdit = shopChooseSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params and the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityShopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it after
   * inflating.
   */
  @NonNull
  public static ActivityShopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true the inflater
    // would return parent, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_shop_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup leave with a single break, skipping the remaining
    // lookups and the constructor; the shared id variable records which lookup failed.
    missingId: {
      // Lookups run in this order, so if both my_location_tag_tv and shop_choose_search_edit are
      // missing, only my_location_tag_tv is reported.
      id = R.id.my_location_tag_tv;
      TextView myLocationTagTv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTagTv == null) {
        break missingId;
      }

      id = R.id.near_shop_tag_tv;
      TextView nearShopTagTv = ViewBindings.findChildViewById(rootView, id);
      if (nearShopTagTv == null) {
        break missingId;
      }

      id = R.id.shop_choose_history_clear;
      // The generic lookup casts to the declared type at assignment, so the layout must declare
      // AppCompatCheckedTextView or a subclass here, or a ClassCastException is thrown instead of
      // the missing-view error.
      AppCompatCheckedTextView shopChooseHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseHistoryClear == null) {
        break missingId;
      }

      id = R.id.shop_choose_history_layout;
      LinearLayout shopChooseHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseHistoryLayout == null) {
        break missingId;
      }

      id = R.id.shop_choose_history_list;
      NoneScrollGridView shopChooseHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseHistoryList == null) {
        break missingId;
      }

      id = R.id.shop_choose_loading;
      StateView shopChooseLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLoading == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_adress;
      TextView shopChooseLocationAdress = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationAdress == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_adress_icon;
      ImageView shopChooseLocationAdressIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationAdressIcon == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_layout;
      FrameLayout shopChooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationLayout == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_progress;
      ProgressBar shopChooseLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationProgress == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_shop_list;
      RecyclerView shopChooseLocationShopList = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationShopList == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_edit;
      LinearLayout shopChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchEdit == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityShopChooseBinding((ConstraintLayout) rootView, myLocationTagTv,
          nearShopTagTv, shopChooseHistoryClear, shopChooseHistoryLayout, shopChooseHistoryList,
          shopChooseLoading, shopChooseLocationAdress, shopChooseLocationAdressIcon,
          shopChooseLocationLayout, shopChooseLocationProgress, shopChooseLocationShopList,
          shopChooseSearchEdit);
    }
    // getResourceName expands the numeric id into package:type/entry form, for example a name
    // ending in :id/shop_choose_loading when the state view is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
