/*
 * Holds typed references to the views of the activity_statistic_report layout, so callers need no
 * id lookups of their own. Either inflate overload loads the layout and hands the root to bind.
 * bind finds sixteen child views by id and passes them, with the root cast to LinearLayout, to the
 * private constructor. Callers can also call bind directly on a view tree they inflated
 * themselves. Every reference is final, so a binding always points at the views it was built from,
 * even if the tree is later changed.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's children.
 */
public final class ActivityStatisticReportBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; because bind casts the inflated root to
   * LinearLayout, the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flStatisticPlane;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llReportLayout;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvCertificateCategory;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvGoodsQuantityTitle;

  @NonNull
  public final TextView tvOrderQuantity;

  @NonNull
  public final TextView tvOrderQuantityTitle;

  @NonNull
  public final TextView tvScreenMode;

  @NonNull
  public final TextView tvSkuQuantity;

  @NonNull
  public final TextView tvSkuQuantity1;

  @NonNull
  public final TextView tvSkuQuantityTitle;

  @NonNull
  public final TextView tvSkuQuantityTitle1;

  @NonNull
  public final TextView tvUserQuantity;

  @NonNull
  public final TextView tvUserQuantityTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling; the constructor only stores them.
   */
  private ActivityStatisticReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flStatisticPlane, @NonNull ImageView ivBack,
      @NonNull LinearLayout llReportLayout, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvCertificateCategory, @NonNull TextView tvGoodsQuantity,
      @NonNull TextView tvGoodsQuantityTitle, @NonNull TextView tvOrderQuantity,
      @NonNull TextView tvOrderQuantityTitle, @NonNull TextView tvScreenMode,
      @NonNull TextView tvSkuQuantity, @NonNull TextView tvSkuQuantity1,
      @NonNull TextView tvSkuQuantityTitle, @NonNull TextView tvSkuQuantityTitle1,
      @NonNull TextView tvUserQuantity, @NonNull TextView tvUserQuantityTitle) {
    this.rootView = rootView;
    this.flStatisticPlane = flStatisticPlane;
    this.ivBack = ivBack;
    this.llReportLayout = llReportLayout;
    this.rlTagHeader = rlTagHeader;
    this.rvCertificateCategory = rvCertificateCategory;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvGoodsQuantityTitle = tvGoodsQuantityTitle;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvOrderQuantityTitle = tvOrderQuantityTitle;
    this.tvScreenMode = tvScreenMode;
    this.tvSkuQuantity = tvSkuQuantity;
    this.tvSkuQuantity1 = tvSkuQuantity1;
    this.tvSkuQuantityTitle = tvSkuQuantityTitle;
    this.tvSkuQuantityTitle1 = tvSkuQuantityTitle1;
    this.tvUserQuantity = tvUserQuantity;
    this.tvUserQuantityTitle = tvUserQuantityTitle;
  }

  /**
   * Returns the root that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityStatisticReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so the returned root is always the inflated view itself and never the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_statistic_report, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen children are found. The lookups run in this fixed
   * order, so when several views are missing, only the first one in this order is reported.
   */
  @NonNull
  public static ActivityStatisticReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_statistic_plane;
      // findChildViewById returns null when no view under rootView has this id. The result takes
      // its type from the assignment, so a view of another class with this id fails with
      // ClassCastException, not the missing-id error.
      LinearLayout flStatisticPlane = ViewBindings.findChildViewById(rootView, id);
      if (flStatisticPlane == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if fl_statistic_plane and iv_back are found but ll_report_layout is not, the
      // block ends here with id = R.id.ll_report_layout, and no later view is looked up.
      id = R.id.ll_report_layout;
      LinearLayout llReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportLayout == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_certificate_category;
      RecyclerView rvCertificateCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificateCategory == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity_title;
      TextView tvGoodsQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity_title;
      TextView tvOrderQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_mode;
      TextView tvScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenMode == null) {
        break missingId;
      }

      id = R.id.tv_sku_quantity;
      TextView tvSkuQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQuantity == null) {
        break missingId;
      }

      // tv_sku_quantity1 and tv_sku_quantity_title1 are ids separate from their unsuffixed
      // counterparts, so the layout must declare both pairs.
      id = R.id.tv_sku_quantity1;
      TextView tvSkuQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQuantity1 == null) {
        break missingId;
      }

      id = R.id.tv_sku_quantity_title;
      TextView tvSkuQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_quantity_title1;
      TextView tvSkuQuantityTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQuantityTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_user_quantity;
      TextView tvUserQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQuantity == null) {
        break missingId;
      }

      id = R.id.tv_user_quantity_title;
      TextView tvUserQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQuantityTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other root fails here with
      // ClassCastException, after every child was found.
      return new ActivityStatisticReportBinding((LinearLayout) rootView, flStatisticPlane, ivBack,
          llReportLayout, rlTagHeader, rvCertificateCategory, tvGoodsQuantity,
          tvGoodsQuantityTitle, tvOrderQuantity, tvOrderQuantityTitle, tvScreenMode, tvSkuQuantity,
          tvSkuQuantity1, tvSkuQuantityTitle, tvSkuQuantityTitle1, tvUserQuantity,
          tvUserQuantityTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as an entry of
    // id/ll_report_layout for the example above, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
