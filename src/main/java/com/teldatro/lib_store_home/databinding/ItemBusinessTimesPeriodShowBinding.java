/*
 * Binds item_business_times_period_show, a LinearLayout with a period label and a nested
 * RecyclerView, to typed fields. inflate builds the root and passes it to bind. bind looks up both
 * children and either returns a fully populated instance or throws, naming the first missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemBusinessTimesPeriodShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list; this binding configures neither its adapter nor its layout manager, so the caller
   * must provide them.
   */
  @NonNull
  public final RecyclerView rvTimesShowTime;

  @NonNull
  public final TextView tvPeriod;

  private ItemBusinessTimesPeriodShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimesShowTime, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.rvTimesShowTime = rvTimesShowTime;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTimesPeriodShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessTimesPeriodShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return the item root; any attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_times_period_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessTimesPeriodShowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The RecyclerView is checked first, so if both children are missing the error names
    // rv_times_show_time.
    missingId: {
      id = R.id.rv_times_show_time;
      RecyclerView rvTimesShowTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesShowTime == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different type throws a ClassCastException rather
      // than the missing-view error.
      return new ItemBusinessTimesPeriodShowBinding((LinearLayout) rootView, rvTimesShowTime,
          tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
