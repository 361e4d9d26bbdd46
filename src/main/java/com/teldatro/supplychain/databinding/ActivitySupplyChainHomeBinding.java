/*
 * Gives typed access to the views of the activity_supply_chain_home layout: a RelativeLayout root
 * and nine required children, including a Banner, a CardView and a RecyclerView. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only after all are found. A missing child stops the
 * lookups at that point and raises a NullPointerException carrying the child's resource name, so
 * callers never get a partly filled binding.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;
import com.youth.banner.Banner;

public final class ActivitySupplyChainHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type; it comes from the view passed to
   * bind, not from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerSupplyChain;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RecyclerView rvSupplyChainList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar tlbHeader;

  @NonNull
  public final TextView tvHomeSearch;

  /**
   * Only bind calls this, after all nine lookups have returned a view.
   */
  private ActivitySupplyChainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerSupplyChain, @NonNull CardView cvBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull RelativeLayout rlBackground,
      @NonNull RecyclerView rvSupplyChainList, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar tlbHeader, @NonNull TextView tvHomeSearch) {
    this.rootView = rootView;
    this.bannerSupplyChain = bannerSupplyChain;
    this.cvBanner = cvBanner;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.rlBackground = rlBackground;
    this.rvSupplyChainList = rvSupplyChainList;
    this.scrollView = scrollView;
    this.tlbHeader = tlbHeader;
    this.tvHomeSearch = tvHomeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyChainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyChainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the inflater does not attach; the parent still supplies
    // layout params, and attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_supply_chain_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyChainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from any check below jumps past the return to the throw, carrying the id of the
    // lookup that just failed.
    missingId: {
      // The first lookup runs first, so if both banner_supply_chain and cv_banner are absent, only
      // banner_supply_chain is reported.
      id = R.id.banner_supply_chain;
      Banner bannerSupplyChain = ViewBindings.findChildViewById(rootView, id);
      if (bannerSupplyChain == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rv_supply_chain_list;
      RecyclerView rvSupplyChainList = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tlb_header;
      Toolbar tlbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlbHeader == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // bind requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivitySupplyChainHomeBinding((RelativeLayout) rootView, bannerSupplyChain,
          cvBanner, ivBack, ivBackground, rlBackground, rvSupplyChainList, scrollView, tlbHeader,
          tvHomeSearch);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
