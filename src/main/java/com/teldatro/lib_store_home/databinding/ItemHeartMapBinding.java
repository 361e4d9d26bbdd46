/*
 * Inflates the item_heart_map layout and binds its LinearLayout root plus three descendants, a
 * LinearLayout, a ScrollIndicatorView and a ViewPager, into final fields. Instances are built only
 * by bind, which the inflate overloads call after inflating the tree.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.lib_store_home.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class ItemHeartMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivTipLayout;

  @NonNull
  public final ScrollIndicatorView svStoreTabSelect;

  @NonNull
  public final ViewPager viewPager;

  private ItemHeartMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivTipLayout,
      @NonNull ScrollIndicatorView svStoreTabSelect, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivTipLayout = ivTipLayout;
    this.svStoreTabSelect = svStoreTabSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_heart_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartMapBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order and break out at the first null, with id still
    // holding that view's ID. If iv_tip_layout resolves but sv_store_tab_select does not,
    // view_pager is never searched and the message names sv_store_tab_select.
    missingId: {
      id = R.id.iv_tip_layout;
      LinearLayout ivTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLayout == null) {
        break missingId;
      }

      id = R.id.sv_store_tab_select;
      ScrollIndicatorView svStoreTabSelect = ViewBindings.findChildViewById(rootView, id);
      if (svStoreTabSelect == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemHeartMapBinding((LinearLayout) rootView, ivTipLayout, svStoreTabSelect,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
