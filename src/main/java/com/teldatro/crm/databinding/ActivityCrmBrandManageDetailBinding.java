/*
 * Holds typed references to the views of one screen layout so callers reach them without repeated
 * lookups. Callers get an instance from inflate, which inflates the layout resource and hands its
 * root to bind, or from bind directly on a root that is already inflated. bind looks up each
 * required id beneath the root in a fixed order. It builds the instance only when all thirty-two
 * lookups succeed; otherwise it throws an exception that names the first missing id. The instance
 * keeps the views it was built with and exposes the root through getRoot.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, and
 * only bind calls that constructor.
 */
@SuppressWarnings("all")
public final class ActivityCrmBrandManageDetailBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts it to LinearLayout, so a root of any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FlowLayout flRecommendBoard;

  @NonNull
  public final FlowLayout flSimilarBrand;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrandPic;

  /**
   * The five star images are separate fields, each resolved by its own id, so every one of them
   * must exist in the layout.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final LinearLayout llRecommendBoard;

  /**
   * llRoot is found by id beneath the root and is a separate field from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSimilarBrand;

  @NonNull
  public final LinearLayout llStoreDescribe;

  @NonNull
  public final LinearLayout llStoreTop10;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rcyCityList;

  @NonNull
  public final RecyclerView rcyTop10;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCityCount;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvProvinceCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBlank;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private ActivityCrmBrandManageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FlowLayout flRecommendBoard,
      @NonNull FlowLayout flSimilarBrand, @NonNull ImageView ivBack, @NonNull ImageView ivBrandPic,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull LinearLayout llIndustry,
      @NonNull LinearLayout llRecommendBoard, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSimilarBrand, @NonNull LinearLayout llStoreDescribe,
      @NonNull LinearLayout llStoreTop10, @NonNull LinearLayout llTabLayout,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rcyCityList,
      @NonNull RecyclerView rcyTop10, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvBrandName, @NonNull TextView tvCityCount, @NonNull TextView tvIndustry,
      @NonNull TextView tvProvinceCount, @NonNull TextView tvScore, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStoreCount, @NonNull TextView tvTitle, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flRecommendBoard = flRecommendBoard;
    this.flSimilarBrand = flSimilarBrand;
    this.ivBack = ivBack;
    this.ivBrandPic = ivBrandPic;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llIndustry = llIndustry;
    this.llRecommendBoard = llRecommendBoard;
    this.llRoot = llRoot;
    this.llSimilarBrand = llSimilarBrand;
    this.llStoreDescribe = llStoreDescribe;
    this.llStoreTop10 = llStoreTop10;
    this.llTabLayout = llTabLayout;
    this.nsvMain = nsvMain;
    this.rcyCityList = rcyCityList;
    this.rcyTop10 = rcyTop10;
    this.tabLayout = tabLayout;
    this.tvBrandName = tvBrandName;
    this.tvCityCount = tvCityCount;
    this.tvIndustry = tvIndustry;
    this.tvProvinceCount = tvProvinceCount;
    this.tvScore = tvScore;
    this.tvSignStatus = tvSignStatus;
    this.tvStoreCount = tvStoreCount;
    this.tvTitle = tvTitle;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. After inflate(inflater) this is the inflated
    // layout root, not yet attached to any parent.
    return rootView;
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to turn the XML root's layout attributes into
    // layout params, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the inflated root rather than parent. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_crm_brand_manage_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing id throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a failed lookup leaves that id in id for
    // the message below. Checks run in field order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.cl_title;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_recommend_board;
      FlowLayout flRecommendBoard = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendBoard == null) {
        break missingId;
      }

      id = R.id.fl_similar_brand;
      FlowLayout flSimilarBrand = ViewBindings.findChildViewById(rootView, id);
      if (flSimilarBrand == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brand_pic;
      ImageView ivBrandPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandPic == null) {
        break missingId;
      }

      // The stars are checked one at a time. A layout with only three stars fails at iv_star_4 and
      // never reaches iv_star_5.
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      LinearLayout llIndustry = ViewBindings.findChildViewById(rootView, id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.ll_recommend_board;
      LinearLayout llRecommendBoard = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendBoard == null) {
        break missingId;
      }

      // ll_root is looked up beneath rootView like every other id, so finding it does not depend
      // on it being the outermost view.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_similar_brand;
      LinearLayout llSimilarBrand = ViewBindings.findChildViewById(rootView, id);
      if (llSimilarBrand == null) {
        break missingId;
      }

      id = R.id.ll_store_describe;
      LinearLayout llStoreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDescribe == null) {
        break missingId;
      }

      id = R.id.ll_store_top10;
      LinearLayout llStoreTop10 = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTop10 == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcy_city_list;
      RecyclerView rcyCityList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCityList == null) {
        break missingId;
      }

      id = R.id.rcy_top10;
      RecyclerView rcyTop10 = ViewBindings.findChildViewById(rootView, id);
      if (rcyTop10 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_city_count;
      TextView tvCityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCount == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_province_count;
      TextView tvProvinceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewBlank is typed as plain View, so a view of any class with this id is accepted.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast still requires the root to
      // be a LinearLayout.
      return new ActivityCrmBrandManageDetailBinding((LinearLayout) rootView, clTitle,
          collapsingToolbarLayout, coordinatorLayout, flRecommendBoard, flSimilarBrand, ivBack,
          ivBrandPic, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, llIndustry, llRecommendBoard,
          llRoot, llSimilarBrand, llStoreDescribe, llStoreTop10, llTabLayout, nsvMain, rcyCityList,
          rcyTop10, tabLayout, tvBrandName, tvCityCount, tvIndustry, tvProvinceCount, tvScore,
          tvSignStatus, tvStoreCount, tvTitle, viewBlank);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a missing
    // collapsing_toolbar_layout gives a message ending in ":id/collapsing_toolbar_layout". If the
    // id has no resource name, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets an instance with some
    // fields unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
