/*
 * Binds item_chart_mark_new_product, a LinearLayout with three text views for a date, a tip and a
 * value. bind finds them in that order and builds the binding only when each one is present. The
 * inflate overloads create the tree and go through bind.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemChartMarkNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkDate;

  @NonNull
  public final TextView tvMarkTip;

  @NonNull
  public final TextView tvMarkValue;

  private ItemChartMarkNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkDate, @NonNull TextView tvMarkTip, @NonNull TextView tvMarkValue) {
    this.rootView = rootView;
    this.tvMarkDate = tvMarkDate;
    this.tvMarkTip = tvMarkTip;
    this.tvMarkValue = tvMarkValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartMarkNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate reaches here with a null parent and false, which yields a detached
   * root without parent layout params.
   */
  @NonNull
  public static ItemChartMarkNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_mark_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartMarkNewProductBinding bind(@NonNull View rootView) {
    // After a break, the id left in this variable is the first of tv_mark_date, tv_mark_tip and
    // tv_mark_value that was not found, and it becomes the resource name in the exception.
    int id;
    missingId: {
      id = R.id.tv_mark_date;
      TextView tvMarkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDate == null) {
        break missingId;
      }

      id = R.id.tv_mark_tip;
      TextView tvMarkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTip == null) {
        break missingId;
      }

      id = R.id.tv_mark_value;
      TextView tvMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups, so a wrongly typed root
      // gives ClassCastException instead of the missing-view error.
      return new ItemChartMarkNewProductBinding((LinearLayout) rootView, tvMarkDate, tvMarkTip,
          tvMarkValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
