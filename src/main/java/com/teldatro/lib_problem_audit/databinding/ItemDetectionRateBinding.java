/*
 * Gives typed access to the fifteen child views of the item_detection_rate layout: five
 * ConstraintLayout containers, one RecyclerView and nine TextViews. inflate builds the tree from
 * the layout resource and hands the root to bind. bind resolves the views by id one after another
 * and aborts with a NullPointerException naming the first id it cannot find. A successful bind
 * passes all fifteen views, plus the root cast to ConstraintLayout, to the private constructor,
 * whose final fields then serve every later access. The root returned by getRoot is the same view
 * that bind received.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ItemDetectionRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslAbnormalResult;

  @NonNull
  public final ConstraintLayout cslItem;

  @NonNull
  public final ConstraintLayout ctlTotalCheckout;

  @NonNull
  public final ConstraintLayout ctlTotalDetection;

  @NonNull
  public final ConstraintLayout ctlTotalDetectionrate;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager, so any
   * adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalCheckoutNum;

  @NonNull
  public final TextView tvTotalCheckoutUnit;

  @NonNull
  public final TextView tvTotalDetectionNum;

  @NonNull
  public final TextView tvTotalDetectionUnit;

  @NonNull
  public final TextView tvTotalDetectionrateNum;

  /**
   * Private and reached only from bind, so each field is set from a view that bind already checked
   * for null.
   */
  private ItemDetectionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslAbnormalResult, @NonNull ConstraintLayout cslItem,
      @NonNull ConstraintLayout ctlTotalCheckout, @NonNull ConstraintLayout ctlTotalDetection,
      @NonNull ConstraintLayout ctlTotalDetectionrate, @NonNull RecyclerView recycle,
      @NonNull TextView tvAddress, @NonNull TextView tvDay, @NonNull TextView tvDescribe,
      @NonNull TextView tvMonth, @NonNull TextView tvTotalCheckoutNum,
      @NonNull TextView tvTotalCheckoutUnit, @NonNull TextView tvTotalDetectionNum,
      @NonNull TextView tvTotalDetectionUnit, @NonNull TextView tvTotalDetectionrateNum) {
    this.rootView = rootView;
    this.cslAbnormalResult = cslAbnormalResult;
    this.cslItem = cslItem;
    this.ctlTotalCheckout = ctlTotalCheckout;
    this.ctlTotalDetection = ctlTotalDetection;
    this.ctlTotalDetectionrate = ctlTotalDetectionrate;
    this.recycle = recycle;
    this.tvAddress = tvAddress;
    this.tvDay = tvDay;
    this.tvDescribe = tvDescribe;
    this.tvMonth = tvMonth;
    this.tvTotalCheckoutNum = tvTotalCheckoutNum;
    this.tvTotalCheckoutUnit = tvTotalCheckoutUnit;
    this.tvTotalDetectionNum = tvTotalDetectionNum;
    this.tvTotalDetectionUnit = tvTotalDetectionUnit;
    this.tvTotalDetectionrateNum = tvTotalDetectionrateNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent, and adding it to a view
    // group is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only shapes the
    // root's layout params, and attaching is done by the addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_detection_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in sequence, and each checks its result right away, so the value left in
    // id at the break is the view that was missing.
    missingId: {
      id = R.id.csl_abnormal_result;
      ConstraintLayout cslAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (cslAbnormalResult == null) {
        break missingId;
      }

      id = R.id.csl_item;
      ConstraintLayout cslItem = ViewBindings.findChildViewById(rootView, id);
      if (cslItem == null) {
        break missingId;
      }

      id = R.id.ctl_total_checkout;
      ConstraintLayout ctlTotalCheckout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTotalCheckout == null) {
        break missingId;
      }

      id = R.id.ctl_total_detection;
      ConstraintLayout ctlTotalDetection = ViewBindings.findChildViewById(rootView, id);
      if (ctlTotalDetection == null) {
        break missingId;
      }

      id = R.id.ctl_total_detectionrate;
      ConstraintLayout ctlTotalDetectionrate = ViewBindings.findChildViewById(rootView, id);
      if (ctlTotalDetectionrate == null) {
        break missingId;
      }

      id = R.id.recycle;
      // Like every other lookup, this one is required: a layout without a recycle view fails the
      // whole bind rather than leaving the field null.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_checkout_num;
      TextView tvTotalCheckoutNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckoutNum == null) {
        break missingId;
      }

      id = R.id.tv_total_checkout_unit;
      TextView tvTotalCheckoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckoutUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_detection_num;
      TextView tvTotalDetectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetectionNum == null) {
        break missingId;
      }

      id = R.id.tv_total_detection_unit;
      TextView tvTotalDetectionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetectionUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_detectionrate_num;
      TextView tvTotalDetectionrateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetectionrateNum == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views. The cast then requires the root to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemDetectionRateBinding((ConstraintLayout) rootView, cslAbnormalResult, cslItem,
          ctlTotalCheckout, ctlTotalDetection, ctlTotalDetectionrate, recycle, tvAddress, tvDay,
          tvDescribe, tvMonth, tvTotalCheckoutNum, tvTotalCheckoutUnit, tvTotalDetectionNum,
          tvTotalDetectionUnit, tvTotalDetectionrateNum);
    }
    // For example, if tv_month is absent, nine lookups succeed and the tenth breaks with id set to
    // R.id.tv_month. The remaining five views are not looked up, and the exception message ends
    // with the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
