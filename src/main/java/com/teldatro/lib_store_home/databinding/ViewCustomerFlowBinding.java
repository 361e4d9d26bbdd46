/*
 * Holds typed references to the views of the customer-flow layout, so callers can fill in its
 * texts and progress rings without repeated lookups. Callers get an instance in one of two ways:
 * inflate builds R.layout.view_customer_flow and hands the result to bind, or they call bind
 * directly on an already-inflated view. bind finds each required child by ID and throws on the
 * first one that is absent. Otherwise it passes the found views to the private constructor, which
 * stores them in final fields. The root view stays private and is reachable only through getRoot.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

public final class ViewCustomerFlowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every other public field here, this is final, set once by the constructor and never
   * reassigned, so a caller may keep the reference for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clEnterShopCustomerFlow;

  @NonNull
  public final ConstraintLayout clOutCustomerFlow;

  @NonNull
  public final ConstraintLayout clSaleRate;

  @NonNull
  public final ConstraintLayout clUnitPrice;

  /**
   * CircularProgress comes from com.teldatro.widget, not the platform. bind still finds it with
   * the generic findChildViewById call, which takes its result type from the variable it is
   * assigned to.
   */
  @NonNull
  public final CircularProgress cpEnterShopRate;

  @NonNull
  public final CircularProgress cpSaleRate;

  /**
   * iv_detail is also looked up by the other bindings in this package. Each bind searches only
   * under its own root, so the shared ID never picks up a view from another layout.
   */
  @NonNull
  public final ImageView ivDetail;

  /**
   * The field names drop the underscores of the layout IDs, so ll_1, ll_2 and ll_3 become ll1, ll2
   * and ll3.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tvEnterShopCustomerFlow;

  @NonNull
  public final TextView tvEnterShopCustomerFlowTitle;

  @NonNull
  public final TextView tvEnterShopRate;

  @NonNull
  public final TextView tvEnterShopRateTitle;

  @NonNull
  public final TextView tvOutCustomerFlow;

  @NonNull
  public final TextView tvOutCustomerFlowTitle;

  /**
   * Field names mirror the layout IDs in camel case, for example
   * tv_previous_period_sale_rate_title_value becomes tvPreviousPeriodSaleRateTitleValue, so a
   * renamed ID changes the field name that callers use.
   */
  @NonNull
  public final TextView tvPreviousPeriodEnterShopCustomerFlowTitle;

  @NonNull
  public final TextView tvPreviousPeriodEnterShopCustomerFlowValue;

  @NonNull
  public final TextView tvPreviousPeriodEnterShopRate;

  @NonNull
  public final TextView tvPreviousPeriodEnterShopRateValue;

  @NonNull
  public final TextView tvPreviousPeriodOutCustomerFlow;

  @NonNull
  public final TextView tvPreviousPeriodOutCustomerFlowValue;

  @NonNull
  public final TextView tvPreviousPeriodSaleRateTitle;

  @NonNull
  public final TextView tvPreviousPeriodSaleRateTitleValue;

  @NonNull
  public final TextView tvPreviousPeriodUnitPrice;

  @NonNull
  public final TextView tvPreviousPeriodUnitPriceValue;

  @NonNull
  public final TextView tvSaleRate;

  @NonNull
  public final TextView tvSaleRateTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUnitPriceTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance. It does no checks of
   * its own and relies on bind having already rejected any null view.
   */
  private ViewCustomerFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnterShopCustomerFlow,
      @NonNull ConstraintLayout clOutCustomerFlow, @NonNull ConstraintLayout clSaleRate,
      @NonNull ConstraintLayout clUnitPrice, @NonNull CircularProgress cpEnterShopRate,
      @NonNull CircularProgress cpSaleRate, @NonNull ImageView ivDetail, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull TextView tvEnterShopCustomerFlow, @NonNull TextView tvEnterShopCustomerFlowTitle,
      @NonNull TextView tvEnterShopRate, @NonNull TextView tvEnterShopRateTitle,
      @NonNull TextView tvOutCustomerFlow, @NonNull TextView tvOutCustomerFlowTitle,
      @NonNull TextView tvPreviousPeriodEnterShopCustomerFlowTitle,
      @NonNull TextView tvPreviousPeriodEnterShopCustomerFlowValue,
      @NonNull TextView tvPreviousPeriodEnterShopRate,
      @NonNull TextView tvPreviousPeriodEnterShopRateValue,
      @NonNull TextView tvPreviousPeriodOutCustomerFlow,
      @NonNull TextView tvPreviousPeriodOutCustomerFlowValue,
      @NonNull TextView tvPreviousPeriodSaleRateTitle,
      @NonNull TextView tvPreviousPeriodSaleRateTitleValue,
      @NonNull TextView tvPreviousPeriodUnitPrice,
      @NonNull TextView tvPreviousPeriodUnitPriceValue, @NonNull TextView tvSaleRate,
      @NonNull TextView tvSaleRateTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvUnitPrice, @NonNull TextView tvUnitPriceTitle) {
    this.rootView = rootView;
    this.clEnterShopCustomerFlow = clEnterShopCustomerFlow;
    this.clOutCustomerFlow = clOutCustomerFlow;
    this.clSaleRate = clSaleRate;
    this.clUnitPrice = clUnitPrice;
    this.cpEnterShopRate = cpEnterShopRate;
    this.cpSaleRate = cpSaleRate;
    this.ivDetail = ivDetail;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvEnterShopCustomerFlow = tvEnterShopCustomerFlow;
    this.tvEnterShopCustomerFlowTitle = tvEnterShopCustomerFlowTitle;
    this.tvEnterShopRate = tvEnterShopRate;
    this.tvEnterShopRateTitle = tvEnterShopRateTitle;
    this.tvOutCustomerFlow = tvOutCustomerFlow;
    this.tvOutCustomerFlowTitle = tvOutCustomerFlowTitle;
    this.tvPreviousPeriodEnterShopCustomerFlowTitle = tvPreviousPeriodEnterShopCustomerFlowTitle;
    this.tvPreviousPeriodEnterShopCustomerFlowValue = tvPreviousPeriodEnterShopCustomerFlowValue;
    this.tvPreviousPeriodEnterShopRate = tvPreviousPeriodEnterShopRate;
    this.tvPreviousPeriodEnterShopRateValue = tvPreviousPeriodEnterShopRateValue;
    this.tvPreviousPeriodOutCustomerFlow = tvPreviousPeriodOutCustomerFlow;
    this.tvPreviousPeriodOutCustomerFlowValue = tvPreviousPeriodOutCustomerFlowValue;
    this.tvPreviousPeriodSaleRateTitle = tvPreviousPeriodSaleRateTitle;
    this.tvPreviousPeriodSaleRateTitleValue = tvPreviousPeriodSaleRateTitleValue;
    this.tvPreviousPeriodUnitPrice = tvPreviousPeriodUnitPrice;
    this.tvPreviousPeriodUnitPriceValue = tvPreviousPeriodUnitPriceValue;
    this.tvSaleRate = tvSaleRate;
    this.tvSaleRateTitle = tvSaleRateTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ViewCustomerFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent, while a given parent still supplies that root's layout params. Attaching
    // afterwards with addView keeps root as the view passed to bind.
    View root = inflater.inflate(R.layout.view_customer_flow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every child lookup under rootView succeeds. None of the views is
   * optional, so any absent ID is an error.
   */
  @NonNull
  public static ViewCustomerFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, and id still holds
    // the ID that was not found. For example, if cl_enter_shop_customer_flow and
    // cl_out_customer_flow are present but cl_sale_rate is not, id is R.id.cl_sale_rate at the
    // break, and that name ends up in the exception.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. If both
      // tv_sale_rate and tv_unit_price are absent, only tv_sale_rate is named, because it is
      // checked first.
      id = R.id.cl_enter_shop_customer_flow;
      ConstraintLayout clEnterShopCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (clEnterShopCustomerFlow == null) {
        break missingId;
      }

      id = R.id.cl_out_customer_flow;
      ConstraintLayout clOutCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (clOutCustomerFlow == null) {
        break missingId;
      }

      id = R.id.cl_sale_rate;
      ConstraintLayout clSaleRate = ViewBindings.findChildViewById(rootView, id);
      if (clSaleRate == null) {
        break missingId;
      }

      id = R.id.cl_unit_price;
      ConstraintLayout clUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (clUnitPrice == null) {
        break missingId;
      }

      id = R.id.cp_enter_shop_rate;
      CircularProgress cpEnterShopRate = ViewBindings.findChildViewById(rootView, id);
      if (cpEnterShopRate == null) {
        break missingId;
      }

      id = R.id.cp_sale_rate;
      CircularProgress cpSaleRate = ViewBindings.findChildViewById(rootView, id);
      if (cpSaleRate == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop_customer_flow;
      TextView tvEnterShopCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShopCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop_customer_flow_title;
      TextView tvEnterShopCustomerFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShopCustomerFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop_rate;
      TextView tvEnterShopRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShopRate == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop_rate_title;
      TextView tvEnterShopRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShopRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_customer_flow;
      TextView tvOutCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_out_customer_flow_title;
      TextView tvOutCustomerFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCustomerFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_enter_shop_customer_flow_title;
      TextView tvPreviousPeriodEnterShopCustomerFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodEnterShopCustomerFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_enter_shop_customer_flow_value;
      TextView tvPreviousPeriodEnterShopCustomerFlowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodEnterShopCustomerFlowValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_enter_shop_rate;
      TextView tvPreviousPeriodEnterShopRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodEnterShopRate == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_enter_shop_rate_value;
      TextView tvPreviousPeriodEnterShopRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodEnterShopRateValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_out_customer_flow;
      TextView tvPreviousPeriodOutCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodOutCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_out_customer_flow_value;
      TextView tvPreviousPeriodOutCustomerFlowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodOutCustomerFlowValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_sale_rate_title;
      TextView tvPreviousPeriodSaleRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodSaleRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_sale_rate_title_value;
      TextView tvPreviousPeriodSaleRateTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodSaleRateTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_unit_price;
      TextView tvPreviousPeriodUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_unit_price_value;
      TextView tvPreviousPeriodUnitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodUnitPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_sale_rate;
      TextView tvSaleRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRate == null) {
        break missingId;
      }

      id = R.id.tv_sale_rate_title;
      TextView tvSaleRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_title;
      TextView tvUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to LinearLayout happens after the
      // lookups, so a wrong root type shows up here as a ClassCastException rather than as a
      // missing-view error.
      return new ViewCustomerFlowBinding((LinearLayout) rootView, clEnterShopCustomerFlow,
          clOutCustomerFlow, clSaleRate, clUnitPrice, cpEnterShopRate, cpSaleRate, ivDetail, ll1,
          ll2, ll3, tvEnterShopCustomerFlow, tvEnterShopCustomerFlowTitle, tvEnterShopRate,
          tvEnterShopRateTitle, tvOutCustomerFlow, tvOutCustomerFlowTitle,
          tvPreviousPeriodEnterShopCustomerFlowTitle, tvPreviousPeriodEnterShopCustomerFlowValue,
          tvPreviousPeriodEnterShopRate, tvPreviousPeriodEnterShopRateValue,
          tvPreviousPeriodOutCustomerFlow, tvPreviousPeriodOutCustomerFlowValue,
          tvPreviousPeriodSaleRateTitle, tvPreviousPeriodSaleRateTitleValue,
          tvPreviousPeriodUnitPrice, tvPreviousPeriodUnitPriceValue, tvSaleRate, tvSaleRateTitle,
          tvTitle1, tvUnitPrice, tvUnitPriceTitle);
    }
    // Turns the numeric ID into its resource name, in the package:id/name form, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
