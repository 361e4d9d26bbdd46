/*
 * Binds the location-choose layout, a LinearLayout root with nineteen typed children: titles,
 * country and area texts, separator lines, a progress bar, a nested ConstraintLayout, a ViewPager2
 * and a WebView. inflate inflates the root detached, attaches it by hand if asked, and hands it to
 * bind. bind looks up every child in a fixed order and stops at the first one missing, reporting
 * its id. Every field is set in the constructor and stays fixed for the life of the binding.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.lib_common.R;

public final class LayoutLocationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseCountry;

  @NonNull
  public final LinearLayout llSelectLocationInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbChooseLocationProgress;

  @NonNull
  public final ConstraintLayout shopChooseLocationLayout;

  /**
   * The field named tvCancel holds an ImageView, so only ImageView methods are available on it;
   * the view with id tv_cancel must be an ImageView or its assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvChooseCountry;

  @NonNull
  public final TextView tvChooseLocationAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentArea;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvLine01;

  @NonNull
  public final TextView tvLine02;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectLocationInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget carrying the id view_divider satisfies its lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vpLocationInfo;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * built binding is ever null.
   */
  private LayoutLocationChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseCountry, @NonNull LinearLayout llSelectLocationInfo,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbChooseLocationProgress,
      @NonNull ConstraintLayout shopChooseLocationLayout, @NonNull ImageView tvCancel,
      @NonNull TextView tvChooseCountry, @NonNull TextView tvChooseLocationAddress,
      @NonNull TextView tvCity, @NonNull TextView tvCurrentArea, @NonNull TextView tvDistrict,
      @NonNull TextView tvLine01, @NonNull TextView tvLine02, @NonNull TextView tvProvince,
      @NonNull TextView tvSelectLocationInfo, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull ViewPager2 vpLocationInfo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivChooseCountry = ivChooseCountry;
    this.llSelectLocationInfo = llSelectLocationInfo;
    this.llTitle = llTitle;
    this.pbChooseLocationProgress = pbChooseLocationProgress;
    this.shopChooseLocationLayout = shopChooseLocationLayout;
    this.tvCancel = tvCancel;
    this.tvChooseCountry = tvChooseCountry;
    this.tvChooseLocationAddress = tvChooseLocationAddress;
    this.tvCity = tvCity;
    this.tvCurrentArea = tvCurrentArea;
    this.tvDistrict = tvDistrict;
    this.tvLine01 = tvLine01;
    this.tvLine02 = tvLine02;
    this.tvProvince = tvProvince;
    this.tvSelectLocationInfo = tvSelectLocationInfo;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.vpLocationInfo = vpLocationInfo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.layout_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere; if that root is not a ViewGroup, no child is found
   * and iv_choose_country is reported.
   */
  @NonNull
  public static LayoutLocationChooseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The block exits at the first null, so later searches are skipped; if both tv_city and
    // web_view are missing, only tv_city is reported.
    missingId: {
      id = R.id.iv_choose_country;
      ImageView ivChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCountry == null) {
        break missingId;
      }

      id = R.id.ll_select_location_info;
      LinearLayout llSelectLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocationInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_choose_location_progress;
      ProgressBar pbChooseLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbChooseLocationProgress == null) {
        break missingId;
      }

      // This ConstraintLayout is a descendant found by id, not the root; a view with this id of
      // another type throws ClassCastException at this assignment.
      id = R.id.shop_choose_location_layout;
      ConstraintLayout shopChooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_country;
      TextView tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      id = R.id.tv_choose_location_address;
      TextView tvChooseLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_current_area;
      TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentArea == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_line_01;
      TextView tvLine01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine01 == null) {
        break missingId;
      }

      id = R.id.tv_line_02;
      TextView tvLine02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine02 == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_select_location_info;
      TextView tvSelectLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_location_info;
      // The pager is only located here; nothing in the binding sets its adapter or pages.
      ViewPager2 vpLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpLocationInfo == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is checked last, so reaching it means all eighteen earlier ids resolved.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last: even with every child present, a root that is not a LinearLayout
      // ends in ClassCastException rather than the missing-view message.
      return new LayoutLocationChooseBinding((LinearLayout) rootView, ivChooseCountry,
          llSelectLocationInfo, llTitle, pbChooseLocationProgress, shopChooseLocationLayout,
          tvCancel, tvChooseCountry, tvChooseLocationAddress, tvCity, tvCurrentArea, tvDistrict,
          tvLine01, tvLine02, tvProvince, tvSelectLocationInfo, tvTitle, viewDivider, vpLocationInfo,
          webView);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
