/*
 * Gives the pop_window_detection_rate layout typed, final references to its views, so callers do
 * not repeat ID lookups. Either inflate overload builds the view tree and hands its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves eleven child IDs in a fixed
 * order and calls the private constructor only after all are found, so every constructed instance
 * holds non-null views. The first ID that cannot be found ends the lookups with a
 * NullPointerException naming that ID. The root must be a ConstraintLayout, because bind casts it.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class PopWindowDetectionRateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTotalCheckout;

  @NonNull
  public final ConstraintLayout ctlTotalDetection;

  @NonNull
  public final ConstraintLayout ctlTotalDetectionrate;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvDescribe;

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
   * Private, so bind is the only way to get an instance, and bind passes a constructor argument
   * only after its lookup returned non-null.
   */
  private PopWindowDetectionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTotalCheckout, @NonNull ConstraintLayout ctlTotalDetection,
      @NonNull ConstraintLayout ctlTotalDetectionrate, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recycle, @NonNull TextView tvDescribe,
      @NonNull TextView tvTotalCheckoutNum, @NonNull TextView tvTotalCheckoutUnit,
      @NonNull TextView tvTotalDetectionNum, @NonNull TextView tvTotalDetectionUnit,
      @NonNull TextView tvTotalDetectionrateNum) {
    this.rootView = rootView;
    this.ctlTotalCheckout = ctlTotalCheckout;
    this.ctlTotalDetection = ctlTotalDetection;
    this.ctlTotalDetectionrate = ctlTotalDetectionrate;
    this.llRight = llRight;
    this.recycle = recycle;
    this.tvDescribe = tvDescribe;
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
  public static PopWindowDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent, and the caller must
    // attach or show the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a given parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.pop_window_detection_rate, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopWindowDetectionRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.ctl_total_checkout;
      // findChildViewById searches the children of rootView, not rootView itself; a root that is
      // not a ViewGroup yields null, and bind fails on this first ID.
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

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Check order decides which ID is reported: if both recycle and tv_describe are absent, the
      // error names recycle because it is checked first.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new PopWindowDetectionRateBinding((ConstraintLayout) rootView, ctlTotalCheckout,
          ctlTotalDetection, ctlTotalDetectionrate, llRight, recycle, tvDescribe,
          tvTotalCheckoutNum, tvTotalCheckoutUnit, tvTotalDetectionNum, tvTotalDetectionUnit,
          tvTotalDetectionrateNum);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
