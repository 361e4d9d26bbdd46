/*
 * Binds the view_shelf_sku_info_pop layout to its LinearLayout root and four named children: a
 * LinearLayout and three TextViews. Both inflate overloads end in bind, which looks up the four
 * children by ID in order. It throws a NullPointerException naming the first one absent, and
 * otherwise casts the root to LinearLayout and builds the binding.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ViewShelfSkuInfoPopBinding implements ViewBinding {
  /**
   * The same object passed to bind; it must be a LinearLayout or the cast made during binding
   * throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linShelfDataOfEachLayer;

  @NonNull
  public final TextView tvDelPos;

  @NonNull
  public final TextView tvSavePos;

  @NonNull
  public final TextView tvTotalNumberOfOutOfStockItems;

  private ViewShelfSkuInfoPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linShelfDataOfEachLayer, @NonNull TextView tvDelPos,
      @NonNull TextView tvSavePos, @NonNull TextView tvTotalNumberOfOutOfStockItems) {
    this.rootView = rootView;
    this.linShelfDataOfEachLayer = linShelfDataOfEachLayer;
    this.tvDelPos = tvDelPos;
    this.tvSavePos = tvSavePos;
    this.tvTotalNumberOfOutOfStockItems = tvTotalNumberOfOutOfStockItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static ViewShelfSkuInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfSkuInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when requested,
    // happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_shelf_sku_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups in fixed order; if rootView has no children, the first one returns null and the
   * message names lin_shelf_data_of_each_layer.
   */
  @NonNull
  public static ViewShelfSkuInfoPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_shelf_data_of_each_layer;
      LinearLayout linShelfDataOfEachLayer = ViewBindings.findChildViewById(rootView, id);
      if (linShelfDataOfEachLayer == null) {
        break missingId;
      }

      id = R.id.tv_del_pos;
      TextView tvDelPos = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPos == null) {
        break missingId;
      }

      id = R.id.tv_save_pos;
      TextView tvSavePos = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePos == null) {
        break missingId;
      }

      id = R.id.tv_total_number_of_out_of_stock_items;
      TextView tvTotalNumberOfOutOfStockItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberOfOutOfStockItems == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all four lookups have succeeded.
      return new ViewShelfSkuInfoPopBinding((LinearLayout) rootView, linShelfDataOfEachLayer,
          tvDelPos, tvSavePos, tvTotalNumberOfOutOfStockItems);
    }
    // id still holds the ID of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
