/*
 * Holds typed references to the views of the activity_add_hand_data layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up nine child views by id in a fixed order and constructs the binding only
 * once every one is found. The first absent view stops the lookup with a NullPointerException
 * naming its id, so a returned binding never carries a null field.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.XEditText;

public final class ActivityAddHandDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText posAddEtBills;

  @NonNull
  public final XEditText posAddEtQuantity;

  @NonNull
  public final XEditText posAddEtSum;

  @NonNull
  public final TextView posAddTvData;

  @NonNull
  public final TextView posAddTvTime;

  @NonNull
  public final TextView saleSubmit;

  @NonNull
  public final LottieAnimationView submitLoading;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSum;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityAddHandDataBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText posAddEtBills, @NonNull XEditText posAddEtQuantity,
      @NonNull XEditText posAddEtSum, @NonNull TextView posAddTvData,
      @NonNull TextView posAddTvTime, @NonNull TextView saleSubmit,
      @NonNull LottieAnimationView submitLoading, @NonNull TextView tvShopName,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.posAddEtBills = posAddEtBills;
    this.posAddEtQuantity = posAddEtQuantity;
    this.posAddEtSum = posAddEtSum;
    this.posAddTvData = posAddTvData;
    this.posAddTvTime = posAddTvTime;
    this.saleSubmit = saleSubmit;
    this.submitLoading = submitLoading;
    this.tvShopName = tvShopName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHandDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHandDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it while still returning the layout's own root for bind. Attaching is done by the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_hand_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHandDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order. If both tv_shop_name and tv_sum are absent, the search stops
    // at tv_shop_name and the message names that one.
    missingId: {
      id = R.id.pos_add_et_bills;
      XEditText posAddEtBills = ViewBindings.findChildViewById(rootView, id);
      if (posAddEtBills == null) {
        break missingId;
      }

      id = R.id.pos_add_et_quantity;
      XEditText posAddEtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (posAddEtQuantity == null) {
        break missingId;
      }

      id = R.id.pos_add_et_sum;
      XEditText posAddEtSum = ViewBindings.findChildViewById(rootView, id);
      if (posAddEtSum == null) {
        break missingId;
      }

      id = R.id.pos_add_tv_data;
      TextView posAddTvData = ViewBindings.findChildViewById(rootView, id);
      if (posAddTvData == null) {
        break missingId;
      }

      id = R.id.pos_add_tv_time;
      TextView posAddTvTime = ViewBindings.findChildViewById(rootView, id);
      if (posAddTvTime == null) {
        break missingId;
      }

      id = R.id.sale_submit;
      TextView saleSubmit = ViewBindings.findChildViewById(rootView, id);
      if (saleSubmit == null) {
        break missingId;
      }

      id = R.id.submit_loading;
      LottieAnimationView submitLoading = ViewBindings.findChildViewById(rootView, id);
      if (submitLoading == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAddHandDataBinding((LinearLayout) rootView, posAddEtBills,
          posAddEtQuantity, posAddEtSum, posAddTvData, posAddTvTime, saleSubmit, submitLoading,
          tvShopName, tvSum);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
