/*
 * Binds the activity_shop_module_subscribe layout, whose CoordinatorLayout root is exposed twice:
 * through getRoot and as cruiseSubscribeLayout. Five children are resolved by id in bind: an
 * ImageView, a RadioGroup, two RadioButtons and a NoScrollViewPager. bind can be called directly
 * or through either inflate overload. A missing child ends bind with a NullPointerException naming
 * the first absent id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityShopModuleSubscribeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching by id.
   */
  @NonNull
  public final CoordinatorLayout cruiseSubscribeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioModule;

  @NonNull
  public final RadioButton radioSubscribe;

  @NonNull
  public final NoScrollViewPager shopViewpager;

  private ActivityShopModuleSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout cruiseSubscribeLayout, @NonNull ImageView ivBack,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioModule,
      @NonNull RadioButton radioSubscribe, @NonNull NoScrollViewPager shopViewpager) {
    this.rootView = rootView;
    this.cruiseSubscribeLayout = cruiseSubscribeLayout;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.radioModule = radioModule;
    this.radioSubscribe = radioSubscribe;
    this.shopViewpager = shopViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopModuleSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopModuleSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is attached afterwards through
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_shop_module_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopModuleSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists, and this view can never be the one reported missing.
      CoordinatorLayout cruiseSubscribeLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_back;
      // The ids are checked in the order iv_back, radio_group, radio_module, radio_subscribe,
      // shop_viewpager; the first null decides the reported id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_module;
      RadioButton radioModule = ViewBindings.findChildViewById(rootView, id);
      if (radioModule == null) {
        break missingId;
      }

      id = R.id.radio_subscribe;
      RadioButton radioSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (radioSubscribe == null) {
        break missingId;
      }

      id = R.id.shop_viewpager;
      NoScrollViewPager shopViewpager = ViewBindings.findChildViewById(rootView, id);
      if (shopViewpager == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same instance already held in
      // cruiseSubscribeLayout.
      return new ActivityShopModuleSubscribeBinding((CoordinatorLayout) rootView,
          cruiseSubscribeLayout, ivBack, radioGroup, radioModule, radioSubscribe, shopViewpager);
    }
    // For example, if only radio_subscribe is absent, id holds R.id.radio_subscribe and
    // shop_viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
