/*
 * Binds the fragment_cruise_nearby_stores layout, rooted at a LinearLayout, to nine required child
 * views, among them a SmartRefreshLayout, a RecyclerView and a StateView. inflate creates the tree
 * and passes it to bind. bind looks up each child by id in a fixed order and returns the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCruiseNearbyStoresBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myLocationTagTv;

  @NonNull
  public final TextView nearShopTagTv;

  /**
   * A plain RecyclerView bound under the id recycle. The SmartRefreshLayout is a separate field,
   * and bind does not check how the two are nested.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final StateView shopChooseLoading;

  @NonNull
  public final TextView shopChooseLocationAdress;

  @NonNull
  public final ImageView shopChooseLocationAdressIcon;

  /**
   * shopChooseLocationLayout, shopChooseLocationProgress, shopChooseLocationAdress and
   * shopChooseLocationAdressIcon are four separate required lookups. bind does not check that they
   * sit inside one another.
   */
  @NonNull
  public final FrameLayout shopChooseLocationLayout;

  @NonNull
  public final ProgressBar shopChooseLocationProgress;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private: only bind builds instances, after each of the nine lookups has returned a view.
   */
  private FragmentCruiseNearbyStoresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myLocationTagTv, @NonNull TextView nearShopTagTv,
      @NonNull RecyclerView recycle, @NonNull StateView shopChooseLoading,
      @NonNull TextView shopChooseLocationAdress, @NonNull ImageView shopChooseLocationAdressIcon,
      @NonNull FrameLayout shopChooseLocationLayout, @NonNull ProgressBar shopChooseLocationProgress,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.myLocationTagTv = myLocationTagTv;
    this.nearShopTagTv = nearShopTagTv;
    this.recycle = recycle;
    this.shopChooseLoading = shopChooseLoading;
    this.shopChooseLocationAdress = shopChooseLocationAdress;
    this.shopChooseLocationAdressIcon = shopChooseLocationAdressIcon;
    this.shopChooseLocationLayout = shopChooseLocationLayout;
    this.shopChooseLocationProgress = shopChooseLocationProgress;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static FragmentCruiseNearbyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflation only for layout params. When attachToParent is true it
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentCruiseNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cruise_nearby_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseNearbyStoresBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it identifies the missing
    // view.
    int id;
    // Breaking out of this block on any null lookup skips the return and falls through to the
    // throw. A full pass returns the binding from inside.
    missingId: {
      id = R.id.my_location_tag_tv;
      // The lookup's generic result is assigned to the declared type without an explicit cast. A
      // view of another class under this id therefore throws ClassCastException at the assignment,
      // not a missing-id error.
      TextView myLocationTagTv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTagTv == null) {
        break missingId;
      }

      id = R.id.near_shop_tag_tv;
      TextView nearShopTagTv = ViewBindings.findChildViewById(rootView, id);
      if (nearShopTagTv == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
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

      id = R.id.smart_refresh_layout;
      // This is the last lookup, so reaching the return below means every required view was
      // present.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and a layout with a different root type throws
      // ClassCastException.
      return new FragmentCruiseNearbyStoresBinding((LinearLayout) rootView, myLocationTagTv,
          nearShopTagTv, recycle, shopChooseLoading, shopChooseLocationAdress,
          shopChooseLocationAdressIcon, shopChooseLocationLayout, shopChooseLocationProgress,
          smartRefreshLayout);
    }
    // Resolves the failing id to its resource name. If recycle were missing, for example, the
    // message would end in id/recycle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, carrying the resolved id name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
