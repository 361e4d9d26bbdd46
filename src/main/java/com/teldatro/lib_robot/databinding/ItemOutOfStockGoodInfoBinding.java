/*
 * Turns the item_out_of_stock_good_info layout into typed references to its four TextViews. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called on a tree
 * that was inflated elsewhere. bind looks up each child by id and calls the private constructor
 * only once all four lookups have returned a view, so any instance that exists holds no null
 * field.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Each field is assigned once in the constructor, and the constructor is private, so bind is the
 * only route to an instance.
 */
public final class ItemOutOfStockGoodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView outOfStockTime;

  @NonNull
  public final TextView tvGoodsLayer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOutOfStockPos;

  private ItemOutOfStockGoodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView outOfStockTime, @NonNull TextView tvGoodsLayer,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOutOfStockPos) {
    this.rootView = rootView;
    this.outOfStockTime = outOfStockTime;
    this.tvGoodsLayer = tvGoodsLayer;
    this.tvGoodsName = tvGoodsName;
    this.tvOutOfStockPos = tvOutOfStockPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the inflater has no parent from
   * which to build layout parameters for the root.
   */
  @NonNull
  public static ItemOutOfStockGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfStockGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, and the parent only supplies layout parameters. The
    // addView call below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_out_of_stock_good_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockGoodInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.out_of_stock_time;
      // Lookups run in field order. For example, if tv_goods_layer is absent, id still holds that
      // id when the break runs, so the message names it and the two later lookups are skipped.
      TextView outOfStockTime = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_layer;
      TextView tvGoodsLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLayer == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_pos;
      TextView tvOutOfStockPos = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockPos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemOutOfStockGoodInfoBinding((ConstraintLayout) rootView, outOfStockTime,
          tvGoodsLayer, tvGoodsName, tvOutOfStockPos);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
