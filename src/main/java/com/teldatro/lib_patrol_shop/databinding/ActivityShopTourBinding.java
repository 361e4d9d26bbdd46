/*
 * Binds the shop tour layout to typed fields: a tab layout, two LinearLayouts, a text view and a
 * ViewPager2. inflate passes the inflated root to bind. bind finds all five views by id in a fixed
 * order and either builds the binding or throws, naming the first view it could not find.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_patrol_shop.R;

public final class ActivityShopTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Uses the same id name, shop_choose_search_edit, as the shop choose layout; each binding
   * searches only under the root it is given, so the two lookups do not interfere.
   */
  @NonNull
  public final LinearLayout shopChooseSearchEdit;

  @NonNull
  public final TextView tvAllShop;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShopTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout ctlTabLayout, @NonNull LinearLayout llTab,
      @NonNull LinearLayout shopChooseSearchEdit, @NonNull TextView tvAllShop,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctlTabLayout = ctlTabLayout;
    this.llTab = llTab;
    this.shopChooseSearchEdit = shopChooseSearchEdit;
    this.tvAllShop = tvAllShop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; it must be non-null when attachToParent is
   * true, since the root is then added to it with addView.
   */
  @NonNull
  public static ActivityShopTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopTourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a break, id holds the first id whose lookup returned null, for example R.id.ll_tab when
    // ctl_tab_layout is found but ll_tab is not; later lookups do not run.
    missingId: {
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_edit;
      LinearLayout shopChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchEdit == null) {
        break missingId;
      }

      id = R.id.tv_all_shop;
      TextView tvAllShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view error below.
      return new ActivityShopTourBinding((ConstraintLayout) rootView, ctlTabLayout, llTab,
          shopChooseSearchEdit, tvAllShop, viewPager);
    }
    // Converts the failing id to its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
