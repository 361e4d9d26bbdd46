/*
 * Binds fragment_material_category_collection, rooted at a CornersFrameLayout. inflate creates the
 * view tree, and bind looks up thirteen required children by id, stopping at the first one absent.
 * Unlike the other bindings here, the SmartRefreshLayout is one of those children, found by its
 * own id, so it is a different view from the root. Two separate StateView fields come from
 * distinct ids. Every field is final and set once through the private constructor, after bind has
 * confirmed all lookups succeeded.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.train.R;
import com.teldatro.train.widgets.CornersFrameLayout;
import com.teldatro.train.widgets.HorizontalNestedScrollView;
import com.teldatro.train.widgets.TouchBanner;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterialCategoryCollectionBinding implements ViewBinding {
  /**
   * A different object from smartRefreshLayout, which sits inside this root.
   */
  @NonNull
  private final CornersFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TouchBanner bannerType;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final HorizontalNestedScrollView hsvCategory;

  @NonNull
  public final LinearLayout llCategoryPath;

  @NonNull
  public final LinearLayoutCompat llScrollBody;

  @NonNull
  public final RecyclerView rvCategoryMain;

  @NonNull
  public final RecyclerView rvCollectionContent;

  @NonNull
  public final RecyclerView rvHorizontalCategory;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Found under sv_state_view, while stateview comes from the id stateview; with different ids,
   * they are two separate views.
   */
  @NonNull
  public final StateView svStateView;

  @NonNull
  public final TextView tvCategoryPath;

  /**
   * Private, so the only way to get an instance is bind, which supplies only non-null views.
   */
  private FragmentMaterialCategoryCollectionBinding(@NonNull CornersFrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TouchBanner bannerType,
      @NonNull FrameLayout flBanner, @NonNull HorizontalNestedScrollView hsvCategory,
      @NonNull LinearLayout llCategoryPath, @NonNull LinearLayoutCompat llScrollBody,
      @NonNull RecyclerView rvCategoryMain, @NonNull RecyclerView rvCollectionContent,
      @NonNull RecyclerView rvHorizontalCategory, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull StateView svStateView,
      @NonNull TextView tvCategoryPath) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerType = bannerType;
    this.flBanner = flBanner;
    this.hsvCategory = hsvCategory;
    this.llCategoryPath = llCategoryPath;
    this.llScrollBody = llScrollBody;
    this.rvCategoryMain = rvCategoryMain;
    this.rvCollectionContent = rvCollectionContent;
    this.rvHorizontalCategory = rvHorizontalCategory;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.svStateView = svStateView;
    this.tvCategoryPath = tvCategoryPath;
  }

  @Override
  @NonNull
  public CornersFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialCategoryCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialCategoryCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind expects. A given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_material_category_collection, parent, false);
    if (attachToParent) {
      // The root is added at the end of the parent's children, and only when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialCategoryCollectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookups follow field order, and id is updated before each one. If app_bar_layout exists
      // but banner_type does not, the message names banner_type and the remaining eleven lookups
      // are skipped.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_type;
      // The generic return is assigned to TouchBanner, so a view of another type under banner_type
      // throws ClassCastException here rather than the missing-view exception.
      TouchBanner bannerType = ViewBindings.findChildViewById(rootView, id);
      if (bannerType == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.hsv_category;
      HorizontalNestedScrollView hsvCategory = ViewBindings.findChildViewById(rootView, id);
      if (hsvCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_path;
      LinearLayout llCategoryPath = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryPath == null) {
        break missingId;
      }

      id = R.id.ll_scroll_body;
      LinearLayoutCompat llScrollBody = ViewBindings.findChildViewById(rootView, id);
      if (llScrollBody == null) {
        break missingId;
      }

      id = R.id.rv_category_main;
      RecyclerView rvCategoryMain = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryMain == null) {
        break missingId;
      }

      id = R.id.rv_collection_content;
      RecyclerView rvCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionContent == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_category;
      RecyclerView rvHorizontalCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalCategory == null) {
        break missingId;
      }

      // Unlike the other bindings here, this is a lookup rather than a root cast, so an absent
      // smart_refresh_layout is reported through the missing-view exception.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.sv_state_view;
      StateView svStateView = ViewBindings.findChildViewById(rootView, id);
      if (svStateView == null) {
        break missingId;
      }

      id = R.id.tv_category_path;
      TextView tvCategoryPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPath == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A layout with a wrong root type
      // and a missing child therefore reports the missing child first.
      return new FragmentMaterialCategoryCollectionBinding((CornersFrameLayout) rootView,
          appBarLayout, bannerType, flBanner, hsvCategory, llCategoryPath, llScrollBody,
          rvCategoryMain, rvCollectionContent, rvHorizontalCategory, smartRefreshLayout, stateview,
          svStateView, tvCategoryPath);
    }
    // getResourceName turns the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
