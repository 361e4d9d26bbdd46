/*
 * Inflates the item_show_shelf_layer layout, or wraps an existing view of it, and exposes its
 * ConstraintLayout root plus two text views and a plain View named lin1. Either inflate overload
 * leads into bind. bind resolves the three children by id and throws before construction if any is
 * missing, so every field of a returned instance is non-null.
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

public final class ItemShowShelfLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLayerNameDesc;

  @NonNull
  public final TextView itemLayerOutOfStockQuantity;

  /**
   * lin1 is typed as a bare View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View lin1;

  private ItemShowShelfLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLayerNameDesc, @NonNull TextView itemLayerOutOfStockQuantity,
      @NonNull View lin1) {
    this.rootView = rootView;
    this.itemLayerNameDesc = itemLayerNameDesc;
    this.itemLayerOutOfStockQuantity = itemLayerOutOfStockQuantity;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowShelfLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowShelfLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_shelf_layer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowShelfLayerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.item_layer_name_desc;
      TextView itemLayerNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemLayerNameDesc == null) {
        break missingId;
      }

      id = R.id.item_layer_out_of_stock_quantity;
      TextView itemLayerOutOfStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemLayerOutOfStockQuantity == null) {
        break missingId;
      }

      // This check runs last. If only this view is missing, both text views were found but no
      // binding is returned.
      id = R.id.lin_1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all three children were found.
      return new ItemShowShelfLayerBinding((ConstraintLayout) rootView, itemLayerNameDesc,
          itemLayerOutOfStockQuantity, lin1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
