/*
 * Gives typed access to the views of the activity_supply_chain_category layout, so callers never
 * look them up by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each of the seven required children in a fixed order and calls the private constructor
 * only after every lookup succeeds. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding holds no null view.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;

public final class ActivitySupplyChainCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot with its LinearLayout type; bind casts the
   * incoming view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChooseCategory;

  @NonNull
  public final RecyclerView rvSupplyChainCategoryEnterprise;

  @NonNull
  public final RecyclerView rvSupplyChainCategoryTag;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvIndustryName;

  /**
   * Private, so bind is the only caller, and it runs only once all seven lookups have found a
   * view.
   */
  private ActivitySupplyChainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChooseCategory,
      @NonNull RecyclerView rvSupplyChainCategoryEnterprise,
      @NonNull RecyclerView rvSupplyChainCategoryTag, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvGlobalName, @NonNull TextView tvIndustryName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llChooseCategory = llChooseCategory;
    this.rvSupplyChainCategoryEnterprise = rvSupplyChainCategoryEnterprise;
    this.rvSupplyChainCategoryTag = rvSupplyChainCategoryTag;
    this.scrollView = scrollView;
    this.tvGlobalName = tvGlobalName;
    this.tvIndustryName = tvIndustryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyChainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyChainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the inflater uses parent only for layout
    // params; attaching happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_supply_chain_category, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyChainCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found but ll_choose_category is not, id holds
      // R.id.ll_choose_category when the break runs, and that name goes into the exception.
      id = R.id.ll_choose_category;
      LinearLayout llChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCategory == null) {
        break missingId;
      }

      id = R.id.rv_supply_chain_category_enterprise;
      RecyclerView rvSupplyChainCategoryEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainCategoryEnterprise == null) {
        break missingId;
      }

      id = R.id.rv_supply_chain_category_tag;
      RecyclerView rvSupplyChainCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainCategoryTag == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivitySupplyChainCategoryBinding((LinearLayout) rootView, ivBack,
          llChooseCategory, rvSupplyChainCategoryEnterprise, rvSupplyChainCategoryTag, scrollView,
          tvGlobalName, tvIndustryName);
    }
    // Turns the last id tried into its resource name in package:type/entry form, so the message
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
