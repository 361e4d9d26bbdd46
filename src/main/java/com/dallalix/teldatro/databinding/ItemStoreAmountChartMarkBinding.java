/*
 * Binds the item_store_amount_chart_mark layout, a LinearLayoutCompat root holding six TextViews
 * found by id. Both inflate overloads end in bind, which resolves each view in order and returns a
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first id
 * it could not find. The binding holds the views and nothing else, so callers fill in their text
 * after binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemStoreAmountChartMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAddNewCount;

  @NonNull
  public final TextView tvDeleteCount;

  @NonNull
  public final TextView tvMarkDate;

  @NonNull
  public final TextView tvShopCloseCount;

  @NonNull
  public final TextView tvStatusChangeCount;

  @NonNull
  public final TextView tvTotalStoreCount;

  private ItemStoreAmountChartMarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAddNewCount, @NonNull TextView tvDeleteCount,
      @NonNull TextView tvMarkDate, @NonNull TextView tvShopCloseCount,
      @NonNull TextView tvStatusChangeCount, @NonNull TextView tvTotalStoreCount) {
    this.rootView = rootView;
    this.tvAddNewCount = tvAddNewCount;
    this.tvDeleteCount = tvDeleteCount;
    this.tvMarkDate = tvMarkDate;
    this.tvShopCloseCount = tvShopCloseCount;
    this.tvStatusChangeCount = tvStatusChangeCount;
    this.tvTotalStoreCount = tvTotalStoreCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAmountChartMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated view is always created unattached, using parent only for layout params. It is
   * added with addView only when attachToParent is true, so that case requires a non-null parent.
   */
  @NonNull
  public static ItemStoreAmountChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_amount_chart_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAmountChartMarkBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and kept after any break, so the failure path can report
    // which view was missing.
    int id;
    missingId: {
      // The order here fixes which view is reported. If tv_add_new_count and tv_delete_count
      // resolve but tv_mark_date does not, the break leaves id equal to R.id.tv_mark_date. The
      // message then becomes "Missing required view with ID: " followed by that view's resource
      // name.
      id = R.id.tv_add_new_count;
      TextView tvAddNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_count;
      TextView tvDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCount == null) {
        break missingId;
      }

      id = R.id.tv_mark_date;
      TextView tvMarkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_close_count;
      TextView tvShopCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCloseCount == null) {
        break missingId;
      }

      id = R.id.tv_status_change_count;
      TextView tvStatusChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChangeCount == null) {
        break missingId;
      }

      id = R.id.tv_total_store_count;
      TextView tvTotalStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStoreCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every lookup has succeeded, so a
      // root of another type fails with ClassCastException.
      return new ItemStoreAmountChartMarkBinding((LinearLayoutCompat) rootView, tvAddNewCount,
          tvDeleteCount, tvMarkDate, tvShopCloseCount, tvStatusChangeCount, tvTotalStoreCount);
    }
    // This line is reached only through a break. getResourceName converts the stored id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
