/*
 * Binds the item_customer_attribute_stay_times layout, a LinearLayout with a value TextView and a
 * title TextView, to typed fields. inflate creates the tree and passes it to bind. bind must find
 * both TextViews under the root, value first and then title, before constructing the binding;
 * otherwise it throws with the missing ID.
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

public final class ItemCustomerAttributeStayTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and final, so the reference is fixed for the binding's lifetime
   * while the TextView's own text stays mutable.
   */
  @NonNull
  public final TextView tvStayTimeValue;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerAttributeStayTimesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStayTimeValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStayTimeValue = tvStayTimeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerAttributeStayTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, with no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerAttributeStayTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_attribute_stay_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerAttributeStayTimesBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_stay_time_value;
      TextView tvStayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTimeValue == null) {
        break missingId;
      }

      // Runs only after tv_stay_time_value was found; if that one was missing, this lookup never
      // happens and the title's absence goes unreported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomerAttributeStayTimesBinding((LinearLayout) rootView, tvStayTimeValue,
          tvTitle);
    }
    // The resource name comes from the root's Resources, so the message names the ID in full form,
    // for example ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
