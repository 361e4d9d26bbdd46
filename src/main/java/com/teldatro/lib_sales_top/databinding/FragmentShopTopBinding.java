/*
 * Holds typed references to the views of the fragment_shop_top layout, whose root is a
 * SmartRefreshLayout with a RecyclerView and a StateView inside. The inflate overloads inflate the
 * layout and hand the tree to bind. bind finds both children by ID or throws, naming the first
 * missing one. rootView and smartRefreshLayout end up as the same object, because both come from
 * the view passed to bind.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopTopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvShopTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentShopTopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvShopTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvShopTop = rvShopTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_shop_top, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTopBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.rv_shop_top;
      RecyclerView rvShopTop = ViewBindings.findChildViewById(rootView, id);
      if (rvShopTop == null) {
        break missingId;
      }

      // Comes from the root itself, not from a lookup. A root of another type throws
      // ClassCastException here, but only after rv_shop_top has been found.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      // Searches the descendants of rootView; null means the layout has no view with the stateview
      // ID.
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Runs only when neither lookup broke out of the block.
      return new FragmentShopTopBinding((SmartRefreshLayout) rootView, rvShopTop, smartRefreshLayout,
          stateview);
    }
    // Builds the error text from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
