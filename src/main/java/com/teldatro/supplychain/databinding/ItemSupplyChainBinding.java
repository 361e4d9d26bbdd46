/*
 * Gives typed access to the two children of the item_supply_chain layout, whose root is a
 * CardView. The inflate overloads create that tree and pass its root to bind, which finds both
 * children by id before building the binding. If either child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;

public final class ItemSupplyChainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvSupplyChainCategoryList;

  @NonNull
  public final TextView tvSupplyChainParentName;

  private ItemSupplyChainBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvSupplyChainCategoryList,
      @NonNull TextView tvSupplyChainParentName) {
    this.rootView = rootView;
    this.rvSupplyChainCategoryList = rvSupplyChainCategoryList;
    this.tvSupplyChainParentName = tvSupplyChainParentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params;
   * addView runs only when asked, and it requires a non-null parent.
   */
  @NonNull
  public static ItemSupplyChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supply_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyChainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The RecyclerView is checked first, so if both children are absent the error names
    // rv_supply_chain_category_list.
    missingId: {
      id = R.id.rv_supply_chain_category_list;
      RecyclerView rvSupplyChainCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_supply_chain_parent_name;
      TextView tvSupplyChainParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyChainParentName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemSupplyChainBinding((CardView) rootView, rvSupplyChainCategoryList,
          tvSupplyChainParentName);
    }
    // Converts the failing id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
