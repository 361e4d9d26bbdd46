/*
 * Binds item_chart_mark, a LinearLayout holding three TextViews. inflate builds the view and hands
 * it to bind. bind looks up the date, tip and value texts by ID, in that order, and keeps them
 * with the root. A missing text view ends bind with NullPointerException naming its resource, and
 * a root of another type ends it with ClassCastException.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemChartMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkDate;

  @NonNull
  public final TextView tvMarkTip;

  @NonNull
  public final TextView tvMarkValue;

  private ItemChartMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkDate,
      @NonNull TextView tvMarkTip, @NonNull TextView tvMarkValue) {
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
  public static ItemChartMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartMarkBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current check so the error path can name it.
    int id;
    missingId: {
      // Lookups follow the order date, tip, value; if several are absent, only the first is
      // reported.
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

      // The LinearLayout cast runs only after all three lookups succeed.
      return new ItemChartMarkBinding((LinearLayout) rootView, tvMarkDate, tvMarkTip, tvMarkValue);
    }
    // Converts the numeric ID left in id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
