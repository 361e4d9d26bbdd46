/*
 * Binds the view_busy_time layout to typed references for its eight identified children, one
 * LinearLayout named ll1 and seven TextViews. It follows the same path as the indicators binding:
 * inflate produces a root, and bind looks up each id in turn. If a lookup fails, bind throws with
 * the resource name of the first missing id. Only a complete set of lookups reaches the private
 * constructor, so every public field is non-null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ViewBusyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAverageCustomerFlowTitle;

  @NonNull
  public final TextView tvDayOfMostBusy;

  @NonNull
  public final TextView tvDayOfMostBusyTitle;

  @NonNull
  public final TextView tvEnterShopCustomerFlow;

  @NonNull
  public final TextView tvTimeOfMostBusy;

  @NonNull
  public final TextView tvTimeOfMostBusyTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Only bind calls this, after every child has been found, so no null check is repeated here.
   */
  private ViewBusyTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull TextView tvAverageCustomerFlowTitle, @NonNull TextView tvDayOfMostBusy,
      @NonNull TextView tvDayOfMostBusyTitle, @NonNull TextView tvEnterShopCustomerFlow,
      @NonNull TextView tvTimeOfMostBusy, @NonNull TextView tvTimeOfMostBusyTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.tvAverageCustomerFlowTitle = tvAverageCustomerFlowTitle;
    this.tvDayOfMostBusy = tvDayOfMostBusy;
    this.tvDayOfMostBusyTitle = tvDayOfMostBusyTitle;
    this.tvEnterShopCustomerFlow = tvEnterShopCustomerFlow;
    this.tvTimeOfMostBusy = tvTimeOfMostBusy;
    this.tvTimeOfMostBusyTitle = tvTimeOfMostBusyTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root with addView only when
   * attachToParent is true; a null parent with attachToParent true throws NullPointerException at
   * addView, before bind runs.
   */
  @NonNull
  public static ViewBusyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_busy_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding all eight ids; lookups stop at the first null, so if
   * tv_day_of_most_busy is absent, ll_1 and tv_average_customer_flow_title are checked first and
   * the message ends in id/tv_day_of_most_busy.
   */
  @NonNull
  public static ViewBusyTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_average_customer_flow_title;
      TextView tvAverageCustomerFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCustomerFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_of_most_busy;
      TextView tvDayOfMostBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMostBusy == null) {
        break missingId;
      }

      id = R.id.tv_day_of_most_busy_title;
      TextView tvDayOfMostBusyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMostBusyTitle == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop_customer_flow;
      TextView tvEnterShopCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShopCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_time_of_most_busy;
      TextView tvTimeOfMostBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfMostBusy == null) {
        break missingId;
      }

      id = R.id.tv_time_of_most_busy_title;
      TextView tvTimeOfMostBusyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfMostBusyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast to LinearLayout is applied only after all eight children were found, so a wrong
      // root type throws ClassCastException here instead of the missing-id error.
      return new ViewBusyTimeBinding((LinearLayout) rootView, ll1, tvAverageCustomerFlowTitle,
          tvDayOfMostBusy, tvDayOfMostBusyTitle, tvEnterShopCustomerFlow, tvTimeOfMostBusy,
          tvTimeOfMostBusyTitle, tvTitle1);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
