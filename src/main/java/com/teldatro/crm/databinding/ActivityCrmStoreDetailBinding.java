/*
 * Binds the store-detail screen layout to typed fields so callers reach its twenty child views
 * without repeated lookups. inflate builds the tree from R.layout.activity_crm_store_detail,
 * optionally adds it to a parent, and passes the root to bind. bind searches for each required id
 * in a fixed order and either builds the binding through the private constructor or throws naming
 * the first absent id. The views come from the platform, AndroidX, Material and third-party tab
 * and refresh libraries, but each is found the same way, and getRoot returns the LinearLayout
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.crm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llStoreTop;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAreaManager;

  @NonNull
  public final TextView tvClueModify;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDivision;

  @NonNull
  public final TextView tvStoreInspector;

  @NonNull
  public final TextView tvStoreManager;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreState;

  @NonNull
  public final TextView tvThirdStoreId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpOtherInfo;

  private ActivityCrmStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPhone, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llStoreTop, @NonNull LinearLayout llTabLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvAreaManager, @NonNull TextView tvClueModify,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDivision,
      @NonNull TextView tvStoreInspector, @NonNull TextView tvStoreManager,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreState,
      @NonNull TextView tvThirdStoreId, @NonNull TextView tvTitle, @NonNull ViewPager vpOtherInfo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.llRecord = llRecord;
    this.llStoreTop = llStoreTop;
    this.llTabLayout = llTabLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvAreaManager = tvAreaManager;
    this.tvClueModify = tvClueModify;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDivision = tvStoreDivision;
    this.tvStoreInspector = tvStoreInspector;
    this.tvStoreManager = tvStoreManager;
    this.tvStoreName = tvStoreName;
    this.tvStoreState = tvStoreState;
    this.tvThirdStoreId = tvThirdStoreId;
    this.tvTitle = tvTitle;
    this.vpOtherInfo = vpOtherInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left detached and the inflater has no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater create fitting
    // LayoutParams, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_crm_store_detail, parent, false);
    // A true flag with a null parent reaches parent.addView on null and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmStoreDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order and stop at the first miss; later views are not searched, so the
    // error reports exactly one id even when several are absent.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but another class fails with ClassCastException here rather than with the missing-view
      // message.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_store_top;
      LinearLayout llStoreTop = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTop == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      // With both smart_refresh_layout and tab_layout absent, the break happens here and the
      // message names only smart_refresh_layout.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_manager;
      TextView tvAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManager == null) {
        break missingId;
      }

      id = R.id.tv_clue_modify;
      TextView tvClueModify = ViewBindings.findChildViewById(rootView, id);
      if (tvClueModify == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_division;
      TextView tvStoreDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDivision == null) {
        break missingId;
      }

      id = R.id.tv_store_inspector;
      TextView tvStoreInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspector == null) {
        break missingId;
      }

      id = R.id.tv_store_manager;
      TextView tvStoreManager = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreManager == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_state;
      TextView tvStoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreState == null) {
        break missingId;
      }

      id = R.id.tv_third_store_id;
      TextView tvThirdStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStoreId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of twenty checks; its id appears in the message only when the nineteen earlier views
      // were all found.
      id = R.id.vp_other_info;
      ViewPager vpOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpOtherInfo == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new ActivityCrmStoreDetailBinding((LinearLayout) rootView, clTitle,
          collapsingToolbarLayout, ivBack, llPhone, llRecord, llStoreTop, llTabLayout,
          smartRefreshLayout, tabLayout, tvAreaManager, tvClueModify, tvStoreAddress,
          tvStoreDivision, tvStoreInspector, tvStoreManager, tvStoreName, tvStoreState,
          tvThirdStoreId, tvTitle, vpOtherInfo);
    }
    // id still holds the value set just before the failed lookup; getResourceName converts it to
    // the package:type/name string, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
