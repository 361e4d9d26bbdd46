/*
 * Builds a typed holder for the views of the activity_crm_search_company layout: inflate() creates
 * the view tree from the layout, and bind() finds each required child by its id and passes them
 * all to the private constructor. Because every instance goes through bind(), a successful result
 * means every lookup found a view of the declared type. The first id that cannot be found stops
 * the lookups and raises a NullPointerException that names it. The root must be a RelativeLayout,
 * since bind() casts it both for the root field and for clueDrawerLayout.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is final and set once in the constructor, so a binding is a fixed snapshot of
 * the views found at bind time. If a view is later removed from the tree, the field still points
 * to it.
 */
public final class ActivityCrmSearchCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it holds the same object as clueDrawerLayout,
   * because bind() passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ConstraintLayout clEditBrand;

  @NonNull
  public final LinearLayout clTitle;

  /**
   * Not looked up by id: bind() fills this with the root view itself, cast to RelativeLayout, so
   * it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final WorkCircleGridView gridViewEdit;

  @NonNull
  public final CrmItemView itemBrandName;

  @NonNull
  public final CrmItemView itemEditContractAmount;

  @NonNull
  public final CrmItemView itemEditContractReturnPrice;

  @NonNull
  public final CrmItemView itemEditIndustry;

  @NonNull
  public final CrmItemView itemEditSpecificIndustry;

  @NonNull
  public final CrmItemView itemEditStoreNum;

  @NonNull
  public final CrmItemView itemEditTagSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEditBrandLogo;

  @NonNull
  public final TextView tvQueryInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmSearchCompanyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull ConstraintLayout clEditBrand,
      @NonNull LinearLayout clTitle, @NonNull RelativeLayout clueDrawerLayout,
      @NonNull XEditText crmSearchEdittext, @NonNull FlowLayout flowLayout,
      @NonNull WorkCircleGridView gridViewEdit, @NonNull CrmItemView itemBrandName,
      @NonNull CrmItemView itemEditContractAmount,
      @NonNull CrmItemView itemEditContractReturnPrice, @NonNull CrmItemView itemEditIndustry,
      @NonNull CrmItemView itemEditSpecificIndustry, @NonNull CrmItemView itemEditStoreNum,
      @NonNull CrmItemView itemEditTagSetting, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llClearHistory,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearchHistory,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvAdd, @NonNull TextView tvEditBrandLogo,
      @NonNull TextView tvQueryInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.clEditBrand = clEditBrand;
    this.clTitle = clTitle;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.flowLayout = flowLayout;
    this.gridViewEdit = gridViewEdit;
    this.itemBrandName = itemBrandName;
    this.itemEditContractAmount = itemEditContractAmount;
    this.itemEditContractReturnPrice = itemEditContractReturnPrice;
    this.itemEditIndustry = itemEditIndustry;
    this.itemEditSpecificIndustry = itemEditSpecificIndustry;
    this.itemEditStoreNum = itemEditStoreNum;
    this.itemEditTagSetting = itemEditTagSetting;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llClearHistory = llClearHistory;
    this.llContent = llContent;
    this.llSearchHistory = llSearchHistory;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAdd = tvAdd;
    this.tvEditBrandLogo = tvEditBrandLogo;
    this.tvQueryInfo = tvQueryInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot=false lets the parent supply layout params while
    // LayoutInflater still returns the layout's own top view; with true it would return the parent
    // instead, and bind() would search the wrong root.
    View root = inflater.inflate(R.layout.activity_crm_search_company, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation and before bind(), so the returned binding's root
      // is already in the parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout and holds every id looked up
   * below; it throws a NullPointerException for the first missing id and a ClassCastException if
   * the root is another type.
   */
  @NonNull
  public static ActivityCrmSearchCompanyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block acts as a single exit for all the lookups: each failed check breaks out
    // with id still holding the id that was just tried, and only the full success path returns
    // from inside the block.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order, and that order decides
      // what gets reported. For example, if both btn_sure and tv_title are missing, btn_sure is
      // checked first, so the error names btn_sure and tv_title is never tried.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_edit_brand;
      ConstraintLayout clEditBrand = ViewBindings.findChildViewById(rootView, id);
      if (clEditBrand == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before any later id is checked. If an earlier id such as
      // btn_cancel is missing, the break happens first and the NullPointerException wins.
      RelativeLayout clueDrawerLayout = (RelativeLayout) rootView;

      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.grid_view_edit;
      WorkCircleGridView gridViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (gridViewEdit == null) {
        break missingId;
      }

      id = R.id.item_brand_name;
      CrmItemView itemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandName == null) {
        break missingId;
      }

      id = R.id.item_edit_contract_amount;
      CrmItemView itemEditContractAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemEditContractAmount == null) {
        break missingId;
      }

      id = R.id.item_edit_contract_return_price;
      CrmItemView itemEditContractReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemEditContractReturnPrice == null) {
        break missingId;
      }

      id = R.id.item_edit_industry;
      CrmItemView itemEditIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemEditIndustry == null) {
        break missingId;
      }

      id = R.id.item_edit_specific_industry;
      CrmItemView itemEditSpecificIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemEditSpecificIndustry == null) {
        break missingId;
      }

      id = R.id.item_edit_store_num;
      CrmItemView itemEditStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (itemEditStoreNum == null) {
        break missingId;
      }

      id = R.id.item_edit_tag_setting;
      CrmItemView itemEditTagSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemEditTagSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit_brand_logo;
      TextView tvEditBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_query_info;
      TextView tvQueryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast again for the
      // rootView argument, so the same object fills both rootView and clueDrawerLayout.
      return new ActivityCrmSearchCompanyBinding((RelativeLayout) rootView, btnCancel, btnSure,
          clEditBrand, clTitle, clueDrawerLayout, crmSearchEdittext, flowLayout, gridViewEdit,
          itemBrandName, itemEditContractAmount, itemEditContractReturnPrice, itemEditIndustry,
          itemEditSpecificIndustry, itemEditStoreNum, itemEditTagSetting, ivBack, llBottom,
          llClearHistory, llContent, llSearchHistory, recycleview, smartRefreshLayout, stateview,
          tvAdd, tvEditBrandLogo, tvQueryInfo, tvTitle);
    }
    // Only reached via a break, so id is the id of the first view not found. getResourceName turns
    // it into a package:type/entry string, such as one ending in id/btn_sure, which is more
    // readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up at bind time, naming the id, instead of leaving a field null; this
    // covers a layout that drops or renames one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
