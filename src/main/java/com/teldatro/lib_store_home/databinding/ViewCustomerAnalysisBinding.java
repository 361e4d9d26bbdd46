/*
 * Ties the view_customer_analysis layout to typed fields, so callers can read and set its text
 * views, containers and line views without repeated ID lookups. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated root to bind. Both routes end in
 * bind, which looks up every required ID below the root in a fixed order. Only when every lookup
 * succeeds does bind call the private constructor, so a created instance never holds a null view.
 * If any ID is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that ID's resource.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * Every field is final and set once in the constructor, so the references stay tied to the one
 * view tree bind received; binding another tree needs a new instance.
 */
public final class ViewCustomerAnalysisBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and every other field
   * refers to a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBg1;

  @NonNull
  public final ConstraintLayout clBg2;

  @NonNull
  public final ConstraintLayout clBg3;

  @NonNull
  public final ConstraintLayout clBgFitting;

  @NonNull
  public final ConstraintLayout clCustomerAnalysisContainer;

  /**
   * Typed as ConstraintLayout both here and in bind, so the view with ID ll_customer_analysis must
   * be a ConstraintLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCustomerAnalysis;

  @NonNull
  public final TextView tvFittingCount;

  @NonNull
  public final TextView tvFittingCountTitle;

  @NonNull
  public final TextView tvFittingPreviousPeriod;

  @NonNull
  public final TextView tvFittingPreviousPeriodValue;

  @NonNull
  public final TextView tvFittingRate;

  @NonNull
  public final TextView tvFittingRatePeriod;

  @NonNull
  public final TextView tvFittingRateTitle;

  @NonNull
  public final TextView tvInCustomerFlow;

  @NonNull
  public final TextView tvInCustomerFlowTitle;

  @NonNull
  public final TextView tvInPreviousPeriod;

  @NonNull
  public final TextView tvInPreviousPeriodValue;

  @NonNull
  public final TextView tvInRate;

  @NonNull
  public final TextView tvInRatePeriod;

  @NonNull
  public final TextView tvInRateTitle;

  @NonNull
  public final TextView tvOrdersFlow;

  @NonNull
  public final TextView tvOrdersPreviousPeriod;

  @NonNull
  public final TextView tvOrdersPreviousPeriodValue;

  @NonNull
  public final TextView tvOrdersTitle;

  @NonNull
  public final TextView tvOutCustomerFlow;

  @NonNull
  public final TextView tvOutCustomerFlowTitle;

  @NonNull
  public final TextView tvPreviousPeriod;

  @NonNull
  public final TextView tvPreviousPeriodValue;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTransactionRate;

  @NonNull
  public final TextView tvTransactionRatePeriod;

  @NonNull
  public final TextView tvTransactionRateTitle;

  /**
   * Declared as plain View, so any widget type under view_fitting_rate_line fits; only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View viewFittingRateLine;

  @NonNull
  public final View viewRateLine;

  @NonNull
  public final View viewRateLine1;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which checks
   * every argument for null first. Arguments arrive in field order; swapping two of the same type
   * would still compile but bind the wrong views.
   */
  private ViewCustomerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBg1, @NonNull ConstraintLayout clBg2,
      @NonNull ConstraintLayout clBg3, @NonNull ConstraintLayout clBgFitting,
      @NonNull ConstraintLayout clCustomerAnalysisContainer,
      @NonNull ConstraintLayout llCustomerAnalysis, @NonNull TextView tvFittingCount,
      @NonNull TextView tvFittingCountTitle, @NonNull TextView tvFittingPreviousPeriod,
      @NonNull TextView tvFittingPreviousPeriodValue, @NonNull TextView tvFittingRate,
      @NonNull TextView tvFittingRatePeriod, @NonNull TextView tvFittingRateTitle,
      @NonNull TextView tvInCustomerFlow, @NonNull TextView tvInCustomerFlowTitle,
      @NonNull TextView tvInPreviousPeriod, @NonNull TextView tvInPreviousPeriodValue,
      @NonNull TextView tvInRate, @NonNull TextView tvInRatePeriod,
      @NonNull TextView tvInRateTitle, @NonNull TextView tvOrdersFlow,
      @NonNull TextView tvOrdersPreviousPeriod, @NonNull TextView tvOrdersPreviousPeriodValue,
      @NonNull TextView tvOrdersTitle, @NonNull TextView tvOutCustomerFlow,
      @NonNull TextView tvOutCustomerFlowTitle, @NonNull TextView tvPreviousPeriod,
      @NonNull TextView tvPreviousPeriodValue, @NonNull TextView tvTitle1,
      @NonNull TextView tvTransactionRate, @NonNull TextView tvTransactionRatePeriod,
      @NonNull TextView tvTransactionRateTitle, @NonNull View viewFittingRateLine,
      @NonNull View viewRateLine, @NonNull View viewRateLine1) {
    this.rootView = rootView;
    this.clBg1 = clBg1;
    this.clBg2 = clBg2;
    this.clBg3 = clBg3;
    this.clBgFitting = clBgFitting;
    this.clCustomerAnalysisContainer = clCustomerAnalysisContainer;
    this.llCustomerAnalysis = llCustomerAnalysis;
    this.tvFittingCount = tvFittingCount;
    this.tvFittingCountTitle = tvFittingCountTitle;
    this.tvFittingPreviousPeriod = tvFittingPreviousPeriod;
    this.tvFittingPreviousPeriodValue = tvFittingPreviousPeriodValue;
    this.tvFittingRate = tvFittingRate;
    this.tvFittingRatePeriod = tvFittingRatePeriod;
    this.tvFittingRateTitle = tvFittingRateTitle;
    this.tvInCustomerFlow = tvInCustomerFlow;
    this.tvInCustomerFlowTitle = tvInCustomerFlowTitle;
    this.tvInPreviousPeriod = tvInPreviousPeriod;
    this.tvInPreviousPeriodValue = tvInPreviousPeriodValue;
    this.tvInRate = tvInRate;
    this.tvInRatePeriod = tvInRatePeriod;
    this.tvInRateTitle = tvInRateTitle;
    this.tvOrdersFlow = tvOrdersFlow;
    this.tvOrdersPreviousPeriod = tvOrdersPreviousPeriod;
    this.tvOrdersPreviousPeriodValue = tvOrdersPreviousPeriodValue;
    this.tvOrdersTitle = tvOrdersTitle;
    this.tvOutCustomerFlow = tvOutCustomerFlow;
    this.tvOutCustomerFlowTitle = tvOutCustomerFlowTitle;
    this.tvPreviousPeriod = tvPreviousPeriod;
    this.tvPreviousPeriodValue = tvPreviousPeriodValue;
    this.tvTitle1 = tvTitle1;
    this.tvTransactionRate = tvTransactionRate;
    this.tvTransactionRatePeriod = tvTransactionRatePeriod;
    this.tvTransactionRateTitle = tvTransactionRateTitle;
    this.viewFittingRateLine = viewFittingRateLine;
    this.viewRateLine = viewRateLine;
    this.viewRateLine1 = viewRateLine1;
  }

  /**
   * Returns the same object that was handed to bind, typed as LinearLayout; after inflating with
   * attachToParent false, the caller adds this view to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any parent, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ViewCustomerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches manually afterwards, so bind receives the
   * layout's own root rather than the parent that inflate would return when attaching.
   */
  @NonNull
  public static ViewCustomerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.view_customer_analysis, parent, false);
    // Attachment happens here instead of inside inflate; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole tree before building anything: each required ID is looked up below rootView,
   * and the first one not found ends the block. rootView must also be a LinearLayout, or the cast
   * at construction throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ViewCustomerAnalysisBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // A labeled block gives one exit for all failures: any break jumps past the return to the
    // error path below, so no separate throw is needed after each lookup.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing the exception names only
      // the earliest. For example, if cl_bg_1 and cl_bg_2 are found but cl_bg_3 and tv_title_1 are
      // both absent, id is left at R.id.cl_bg_3 and only that ID is reported.
      id = R.id.cl_bg_1;
      // Searches the views below rootView for this ID and returns the result already typed as the
      // declared variable type; null means the ID is not in this inflated tree.
      ConstraintLayout clBg1 = ViewBindings.findChildViewById(rootView, id);
      if (clBg1 == null) {
        break missingId;
      }

      id = R.id.cl_bg_2;
      ConstraintLayout clBg2 = ViewBindings.findChildViewById(rootView, id);
      if (clBg2 == null) {
        break missingId;
      }

      id = R.id.cl_bg_3;
      ConstraintLayout clBg3 = ViewBindings.findChildViewById(rootView, id);
      if (clBg3 == null) {
        break missingId;
      }

      id = R.id.cl_bg_fitting;
      ConstraintLayout clBgFitting = ViewBindings.findChildViewById(rootView, id);
      if (clBgFitting == null) {
        break missingId;
      }

      id = R.id.cl_customer_analysis_container;
      ConstraintLayout clCustomerAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_customer_analysis;
      ConstraintLayout llCustomerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_fitting_count;
      TextView tvFittingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingCount == null) {
        break missingId;
      }

      id = R.id.tv_fitting_count_title;
      TextView tvFittingCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_fitting_previous_period;
      TextView tvFittingPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_fitting_previous_period_value;
      TextView tvFittingPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_fitting_rate;
      TextView tvFittingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingRate == null) {
        break missingId;
      }

      id = R.id.tv_fitting_rate_period;
      TextView tvFittingRatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingRatePeriod == null) {
        break missingId;
      }

      id = R.id.tv_fitting_rate_title;
      TextView tvFittingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFittingRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_customer_flow;
      TextView tvInCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvInCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_in_customer_flow_title;
      TextView tvInCustomerFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInCustomerFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_previous_period;
      TextView tvInPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvInPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_in_previous_period_value;
      TextView tvInPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_in_rate;
      TextView tvInRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInRate == null) {
        break missingId;
      }

      id = R.id.tv_in_rate_period;
      TextView tvInRatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvInRatePeriod == null) {
        break missingId;
      }

      id = R.id.tv_in_rate_title;
      TextView tvInRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_orders_flow;
      TextView tvOrdersFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersFlow == null) {
        break missingId;
      }

      id = R.id.tv_orders_previous_period;
      TextView tvOrdersPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_orders_previous_period_value;
      TextView tvOrdersPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_orders_title;
      TextView tvOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersTitle == null) {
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

      id = R.id.tv_previous_period;
      TextView tvPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_value;
      TextView tvPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_rate;
      TextView tvTransactionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionRate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_rate_period;
      TextView tvTransactionRatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionRatePeriod == null) {
        break missingId;
      }

      id = R.id.tv_transaction_rate_title;
      TextView tvTransactionRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionRateTitle == null) {
        break missingId;
      }

      id = R.id.view_fitting_rate_line;
      View viewFittingRateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFittingRateLine == null) {
        break missingId;
      }

      id = R.id.view_rate_line;
      View viewRateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRateLine == null) {
        break missingId;
      }

      id = R.id.view_rate_line_1;
      View viewRateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRateLine1 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is present;
      // the argument list must stay in the constructor's parameter order.
      return new ViewCustomerAnalysisBinding((LinearLayout) rootView, clBg1, clBg2, clBg3,
          clBgFitting, clCustomerAnalysisContainer, llCustomerAnalysis, tvFittingCount,
          tvFittingCountTitle, tvFittingPreviousPeriod, tvFittingPreviousPeriodValue, tvFittingRate,
          tvFittingRatePeriod, tvFittingRateTitle, tvInCustomerFlow, tvInCustomerFlowTitle,
          tvInPreviousPeriod, tvInPreviousPeriodValue, tvInRate, tvInRatePeriod, tvInRateTitle,
          tvOrdersFlow, tvOrdersPreviousPeriod, tvOrdersPreviousPeriodValue, tvOrdersTitle,
          tvOutCustomerFlow, tvOutCustomerFlowTitle, tvPreviousPeriod, tvPreviousPeriodValue,
          tvTitle1, tvTransactionRate, tvTransactionRatePeriod, tvTransactionRateTitle,
          viewFittingRateLine, viewRateLine, viewRateLine1);
    }
    // getResourceName turns the numeric id into its full name, ending in id/ plus the entry name
    // such as cl_bg_3, so the message is readable; an id with no resource entry would make this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks a required ID
    // fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
