/*
 * Binds the item_customer_feedback layout, a LinearLayout holding three TextViews with the IDs
 * customer_feedback_handled, customer_feedback_total and customer_feedback_unhandle. inflate
 * builds the view tree and delegates to bind. bind checks the three IDs in that order and
 * constructs the binding only when all three resolve; otherwise it reports the first absent one.
 * getRoot returns the same LinearLayout that was searched.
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

/**
 * Instances are created only through bind because the constructor is private, so every field is
 * known to be non-null.
 */
public final class ItemCustomerFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerFeedbackHandled;

  @NonNull
  public final TextView customerFeedbackTotal;

  @NonNull
  public final TextView customerFeedbackUnhandle;

  private ItemCustomerFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerFeedbackHandled, @NonNull TextView customerFeedbackTotal,
      @NonNull TextView customerFeedbackUnhandle) {
    this.rootView = rootView;
    this.customerFeedbackHandled = customerFeedbackHandled;
    this.customerFeedbackTotal = customerFeedbackTotal;
    this.customerFeedbackUnhandle = customerFeedbackUnhandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; passing false keeps the returned value
    // the item root instead of parent.
    View root = inflater.inflate(R.layout.item_customer_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerFeedbackBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.customer_feedback_handled;
      TextView customerFeedbackHandled = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackHandled == null) {
        break missingId;
      }

      id = R.id.customer_feedback_total;
      TextView customerFeedbackTotal = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackTotal == null) {
        break missingId;
      }

      id = R.id.customer_feedback_unhandle;
      // A missing customer_feedback_unhandle is detected only after the first two lookups succeed;
      // for example, a layout lacking both handled and unhandle reports handled.
      TextView customerFeedbackUnhandle = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackUnhandle == null) {
        break missingId;
      }

      return new ItemCustomerFeedbackBinding((LinearLayout) rootView, customerFeedbackHandled,
          customerFeedbackTotal, customerFeedbackUnhandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
