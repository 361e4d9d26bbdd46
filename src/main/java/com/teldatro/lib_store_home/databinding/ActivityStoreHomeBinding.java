/*
 * Binds the views of the activity_store_home layout, whose root is a DrawerLayout, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which looks up each child by
 * id in a fixed order. When every lookup succeeds, bind hands the views with the root to the
 * private constructor. Two fields are not plain lookups: the AI instant check banner is found as a
 * View and wrapped in its own ItemAiInstantCheckBannerBinding, and drawerLayoutFilter is the root
 * itself cast to DrawerLayout. A missing view makes bind throw with that view's resource name, so
 * a returned instance never holds null fields.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.lib_store_home.R;
import com.teldatro.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreHomeBinding implements ViewBinding {
  /**
   * The DrawerLayout root. It is also stored in drawerLayoutFilter, so both fields refer to the
   * same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included banner layout. Its child views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final ItemAiInstantCheckBannerBinding bannerAiInstantCheck;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Not found by id: bind assigns the root view here, so this field is the same object getRoot()
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final FlowLayout flCustomTag;

  @NonNull
  public final FlowLayout flServiceTag;

  @NonNull
  public final FlowLayout flSysTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llDataBoardTab;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llNameId;

  @NonNull
  public final RelativeLayout llSelectArea;

  @NonNull
  public final ConstraintLayout rlAddressLead;

  @NonNull
  public final RecyclerView rvDataBoardChild;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTabLayout tabDataBoardGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvStoreId;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOpenDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final View viewDividerBrand;

  @NonNull
  public final ViewPager2 vpDataBoardList;

  /**
   * Private: only bind creates instances, after checking each looked-up view and building the
   * nested banner binding.
   */
  private ActivityStoreHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ItemAiInstantCheckBannerBinding bannerAiInstantCheck,
      @NonNull ConstraintLayout clHeader, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull FlowLayout flCustomTag, @NonNull FlowLayout flServiceTag,
      @NonNull FlowLayout flSysTag, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivStoreLogo, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llDataBoardTab, @NonNull LinearLayout llFilterView,
      @NonNull LinearLayout llNameId, @NonNull RelativeLayout llSelectArea,
      @NonNull ConstraintLayout rlAddressLead, @NonNull RecyclerView rvDataBoardChild,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CommonTabLayout tabDataBoardGroup,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvBrandName, @NonNull TextView tvStoreId,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreOpenDate, @NonNull TextView tvTitle,
      @NonNull TextView tvWaterMark, @NonNull View viewDividerBrand,
      @NonNull ViewPager2 vpDataBoardList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAiInstantCheck = bannerAiInstantCheck;
    this.clHeader = clHeader;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.flCustomTag = flCustomTag;
    this.flServiceTag = flServiceTag;
    this.flSysTag = flSysTag;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivStoreLogo = ivStoreLogo;
    this.ivVideo = ivVideo;
    this.llDataBoardTab = llDataBoardTab;
    this.llFilterView = llFilterView;
    this.llNameId = llNameId;
    this.llSelectArea = llSelectArea;
    this.rlAddressLead = rlAddressLead;
    this.rvDataBoardChild = rvDataBoardChild;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabDataBoardGroup = tabDataBoardGroup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvBrandName = tvBrandName;
    this.tvStoreId = tvStoreId;
    this.tvStoreName = tvStoreName;
    this.tvStoreOpenDate = tvStoreOpenDate;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
    this.viewDividerBrand = viewDividerBrand;
    this.vpDataBoardList = vpDataBoardList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below. The returned root is the
    // layout's DrawerLayout rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_store_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. It falls into the
    // error code after the block, with id naming the lookup that failed.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Its generic result is cast to the variable's type, so a view of another class with this id
      // throws ClassCastException instead of taking the missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_ai_instant_check;
      // Found as a plain View because the banner's views are typed through the nested binding
      // built below.
      View bannerAiInstantCheck = ViewBindings.findChildViewById(rootView, id);
      if (bannerAiInstantCheck == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // It runs before the later lookups such as cl_header.
      ItemAiInstantCheckBannerBinding binding_bannerAiInstantCheck = ItemAiInstantCheckBannerBinding.bind(bannerAiInstantCheck);

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used, and id is not updated. The cast
      // throws ClassCastException if the root is not a DrawerLayout, before any of the remaining
      // lookups run.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.fl_custom_tag;
      FlowLayout flCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (flCustomTag == null) {
        break missingId;
      }

      id = R.id.fl_service_tag;
      FlowLayout flServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (flServiceTag == null) {
        break missingId;
      }

      id = R.id.fl_sys_tag;
      FlowLayout flSysTag = ViewBindings.findChildViewById(rootView, id);
      if (flSysTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_data_board_tab;
      LinearLayout llDataBoardTab = ViewBindings.findChildViewById(rootView, id);
      if (llDataBoardTab == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_name_id;
      LinearLayout llNameId = ViewBindings.findChildViewById(rootView, id);
      if (llNameId == null) {
        break missingId;
      }

      id = R.id.ll_select_area;
      RelativeLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.rl_address_lead;
      ConstraintLayout rlAddressLead = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressLead == null) {
        break missingId;
      }

      id = R.id.rv_data_board_child;
      RecyclerView rvDataBoardChild = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBoardChild == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_data_board_group;
      CommonTabLayout tabDataBoardGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabDataBoardGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreId == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_open_date;
      TextView tvStoreOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.view_divider_brand;
      // Kept as a plain View, so any view class with this id is accepted; only its absence fails.
      View viewDividerBrand = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBrand == null) {
        break missingId;
      }

      id = R.id.vp_data_board_list;
      ViewPager2 vpDataBoardList = ViewBindings.findChildViewById(rootView, id);
      if (vpDataBoardList == null) {
        break missingId;
      }

      // Both rootView and drawerLayoutFilter are passed, so the constructor receives the same
      // DrawerLayout twice.
      return new ActivityStoreHomeBinding((DrawerLayout) rootView, appBar, binding_bannerAiInstantCheck,
          clHeader, drawerLayoutFilter, flCustomTag, flServiceTag, flSysTag, ivBack, ivMore,
          ivStoreLogo, ivVideo, llDataBoardTab, llFilterView, llNameId, llSelectArea, rlAddressLead,
          rvDataBoardChild, smartRefreshLayout, tabDataBoardGroup, toolbar, toolbarLayout,
          tvAddress, tvBrandName, tvStoreId, tvStoreName, tvStoreOpenDate, tvTitle, tvWaterMark,
          viewDividerBrand, vpDataBoardList);
    }
    // Worked case: if every lookup up to tv_title succeeds but tv_water_mark is absent, id is
    // R.id.tv_water_mark when the break occurs, so the message names that resource. Only the first
    // missing view is reported, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
