/*
 * Wraps fragment_process_list_new_product, whose root is itself a SmartRefreshLayout. bind finds
 * the list and the state view among its children and reuses the root for the refresh field, so
 * rootView and smartRefreshLayout refer to the same object. The inflate methods only build the
 * tree and defer to bind.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProcessListNewProductBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvProcessItem;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentProcessListNewProductBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvProcessItem, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvProcessItem = rvProcessItem;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessListNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_process_list_new_product, parent, false);
    // The inflater never attaches the root itself, so attaching happens only here, and a true flag
    // with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessListNewProductBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception after the block names the first missing id.
    // With rv_process_item absent, stateview is never searched.
    int id;
    missingId: {
      id = R.id.rv_process_item;
      RecyclerView rvProcessItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessItem == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      // The root is cast to SmartRefreshLayout before this lookup, so a wrongly typed root throws
      // ClassCastException even when stateview is also absent. findChildViewById searches only the
      // root's descendants, which is why the refresh layout comes from the root rather than from a
      // lookup.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Both constructor arguments here are the same root instance, cast twice.
      return new FragmentProcessListNewProductBinding((SmartRefreshLayout) rootView, rvProcessItem,
          smartRefreshLayout, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
