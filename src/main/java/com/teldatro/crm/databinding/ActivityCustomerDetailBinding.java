/*
 * Binds the customer detail screen's layout to typed view references. inflate loads the layout and
 * hands its root to bind. bind looks up twenty required descendant views by ID and passes them
 * with the root to the private constructor. After a successful bind every public field holds a
 * non-null view; if any ID is absent, bind throws before an instance exists. getRoot() yields the
 * LinearLayout to place on screen, and the fields are then read with no further lookups.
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

public final class ActivityCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDetailTop;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAddSaleRecord;

  @NonNull
  public final TextView tvAfterSalePerson;

  @NonNull
  public final TextView tvBrandTop;

  @NonNull
  public final TextView tvClueModify;

  @NonNull
  public final TextView tvCustomerNameTop;

  @NonNull
  public final TextView tvIndustryTop;

  @NonNull
  public final TextView tvOperatePerson;

  @NonNull
  public final TextView tvProvinces;

  @NonNull
  public final TextView tvSalePerson;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpOtherInfo;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all twenty
   * lookups returned non-null views. The argument order must match the call at the end of bind
   * exactly: many parameters share the TextView type, so a swap would compile but wire the wrong
   * views.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDetailTop, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTabLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvAddSaleRecord,
      @NonNull TextView tvAfterSalePerson, @NonNull TextView tvBrandTop,
      @NonNull TextView tvClueModify, @NonNull TextView tvCustomerNameTop,
      @NonNull TextView tvIndustryTop, @NonNull TextView tvOperatePerson,
      @NonNull TextView tvProvinces, @NonNull TextView tvSalePerson, @NonNull TextView tvShopCount,
      @NonNull TextView tvTitle, @NonNull ViewPager vpOtherInfo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.llDetailTop = llDetailTop;
    this.llPhone = llPhone;
    this.llTabLayout = llTabLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvAddSaleRecord = tvAddSaleRecord;
    this.tvAfterSalePerson = tvAfterSalePerson;
    this.tvBrandTop = tvBrandTop;
    this.tvClueModify = tvClueModify;
    this.tvCustomerNameTop = tvCustomerNameTop;
    this.tvIndustryTop = tvIndustryTop;
    this.tvOperatePerson = tvOperatePerson;
    this.tvProvinces = tvProvinces;
    this.tvSalePerson = tvSalePerson;
    this.tvShopCount = tvShopCount;
    this.tvTitle = tvTitle;
    this.vpOtherInfo = vpOtherInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind rather than doing a fresh lookup, so repeated calls give the
    // same LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving the adding to the check below. When attachToParent is true, parent must
    // be non-null or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code after the block can name it.
    int id;
    // Each lookup below sets id first, then breaks out of this block on null; reaching the end of
    // the block means every view was found. The order decides which ID is reported: if both
    // iv_back and tv_title are absent, only iv_back appears in the message, because the block is
    // left at the first null.
    missingId: {
      id = R.id.cl_title;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_add_sale_record;
      TextView tvAddSaleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSaleRecord == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_person;
      TextView tvAfterSalePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalePerson == null) {
        break missingId;
      }

      id = R.id.tv_brand_top;
      TextView tvBrandTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTop == null) {
        break missingId;
      }

      id = R.id.tv_clue_modify;
      TextView tvClueModify = ViewBindings.findChildViewById(rootView, id);
      if (tvClueModify == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_top;
      TextView tvCustomerNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameTop == null) {
        break missingId;
      }

      id = R.id.tv_industry_top;
      TextView tvIndustryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTop == null) {
        break missingId;
      }

      id = R.id.tv_operate_person;
      TextView tvOperatePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatePerson == null) {
        break missingId;
      }

      id = R.id.tv_provinces;
      TextView tvProvinces = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinces == null) {
        break missingId;
      }

      id = R.id.tv_sale_person;
      TextView tvSalePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePerson == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_other_info;
      ViewPager vpOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpOtherInfo == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, clTitle,
          collapsingToolbarLayout, ivBack, llDetailTop, llPhone, llTabLayout, smartRefreshLayout,
          tabLayout, tvAddSaleRecord, tvAfterSalePerson, tvBrandTop, tvClueModify,
          tvCustomerNameTop, tvIndustryTop, tvOperatePerson, tvProvinces, tvSalePerson,
          tvShopCount, tvTitle, vpOtherInfo);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example one ending in id/vp_other_info when only the last lookup fails. It throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partially filled binding; a layout lacking a required view
    // always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
