/*
 * Binds the popup layout pop_category_supply_chain, a LinearLayout root holding the RecyclerView
 * rvSupplyChainCategoryTag and a plain View, viewMask. inflate builds the tree and passes it to
 * bind, which requires both IDs, in order, before constructing the binding, and names the first
 * one missing in a NullPointerException. bind may also be called directly on a root already
 * inflated elsewhere.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;

public final class PopCategorySupplyChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSupplyChainCategoryTag;

  /**
   * Typed as plain View, so the layout may use any View subclass under view_mask and the lookup
   * still fits.
   */
  @NonNull
  public final View viewMask;

  private PopCategorySupplyChainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSupplyChainCategoryTag, @NonNull View viewMask) {
    this.rootView = rootView;
    this.rvSupplyChainCategoryTag = rvSupplyChainCategoryTag;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCategorySupplyChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCategorySupplyChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root, not the parent, reaches bind; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_category_supply_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCategorySupplyChainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error can name the missing one.
    int id;
    missingId: {
      // The RecyclerView is checked first; if it is missing, id holds its value and view_mask is
      // never looked up, so only the first absent ID is reported.
      id = R.id.rv_supply_chain_category_tag;
      RecyclerView rvSupplyChainCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainCategoryTag == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new PopCategorySupplyChainBinding((LinearLayout) rootView,
          rvSupplyChainCategoryTag, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
