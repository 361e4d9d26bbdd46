/*
 * Binds the manager-shop fragment layout, whose root is a NestedScrollView, to typed references to
 * its empty-state LinearLayout, its SmartRefreshLayout and its RecyclerView. The inflate overloads
 * create the tree from R.layout.fragment_manager_shop and pass the root to bind. bind checks each
 * id in turn and builds one immutable holder, or throws naming the first missing view.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentManagerShopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llManagerShopEmpty;

  @NonNull
  public final SmartRefreshLayout refreshManagerShop;

  @NonNull
  public final RecyclerView rvManagerShop;

  private FragmentManagerShopBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llManagerShopEmpty, @NonNull SmartRefreshLayout refreshManagerShop,
      @NonNull RecyclerView rvManagerShop) {
    this.rootView = rootView;
    this.llManagerShopEmpty = llManagerShopEmpty;
    this.refreshManagerShop = refreshManagerShop;
    this.rvManagerShop = rvManagerShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. Attaching to parent is
    // then done explicitly and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerShopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failures: any null lookup breaks out with id
    // still set to the view it was seeking.
    missingId: {
      id = R.id.ll_manager_shop_empty;
      LinearLayout llManagerShopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llManagerShopEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_manager_shop;
      SmartRefreshLayout refreshManagerShop = ViewBindings.findChildViewById(rootView, id);
      if (refreshManagerShop == null) {
        break missingId;
      }

      id = R.id.rv_manager_shop;
      RecyclerView rvManagerShop = ViewBindings.findChildViewById(rootView, id);
      if (rvManagerShop == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentManagerShopBinding((NestedScrollView) rootView, llManagerShopEmpty,
          refreshManagerShop, rvManagerShop);
    }
    // getResourceName turns the int id into a readable name, such as
    // com.teldatro.lib_contacts:id/rv_manager_shop, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
