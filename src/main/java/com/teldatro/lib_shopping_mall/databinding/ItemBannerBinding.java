/*
 * Binds the item_banner layout, a FrameLayout root holding one BannerRecyclerView, so the recycler
 * can be reached through a final field. The inflate overloads create the view and defer to bind,
 * which throws an exception naming the ID if the recycler is absent.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;

/**
 * Use the {@link ItemBannerBinding#inflate} and
 * {@link ItemBannerBinding#bind} methods to work with it.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerRecyclerView itemBannerRecyclerview;

  private ItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerRecyclerView itemBannerRecyclerview) {
    this.rootView = rootView;
    this.itemBannerRecyclerview = itemBannerRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, and a null
    // parent works only when that flag is false.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_banner_recyclerview;
      BannerRecyclerView itemBannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new ItemBannerBinding((FrameLayout) rootView, itemBannerRecyclerview);
    }
    // id still holds R.id.item_banner_recyclerview here, the only ID this bind checks, and is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
