/*
 * Wraps the item_shoptag_new layout, whose root view is itself a RecyclerView, so the same view is
 * reachable through getRoot() and through the public field. Callers either inflate, which builds
 * the layout and passes it to bind, or call bind directly on a view they already hold.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ItemShoptagNewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView usershoptatShop;

  /**
   * When built through bind, both arguments are the same RecyclerView instance, so the two fields
   * point to one view.
   */
  private ItemShoptagNewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView usershoptatShop) {
    this.rootView = rootView;
    this.usershoptatShop = usershoptatShop;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoptagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoptagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoptag_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoptagNewBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the layout's root is not a RecyclerView.
    RecyclerView usershoptatShop = (RecyclerView) rootView;

    return new ItemShoptagNewBinding((RecyclerView) rootView, usershoptatShop);
  }
}
