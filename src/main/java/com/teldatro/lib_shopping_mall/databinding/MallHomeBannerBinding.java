/*
 * Binds the mall_home_banner layout: a FrameLayout root holding a BannerRecyclerView and a Banner.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds the two children
 * in order and either wraps them in a binding with final fields or throws an exception naming the
 * missing id.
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
import com.youth.banner.Banner;

public final class MallHomeBannerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind requires one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerRecyclerView itemBannerRecyclerview;

  /**
   * Must be a Banner or one of its subclasses, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Banner mallHomeBanner;

  private MallHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerRecyclerView itemBannerRecyclerview, @NonNull Banner mallHomeBanner) {
    this.rootView = rootView;
    this.itemBannerRecyclerview = itemBannerRecyclerview;
    this.mallHomeBanner = mallHomeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.mall_home_banner, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is checked first, so if both children are absent the error names
    // item_banner_recyclerview.
    missingId: {
      id = R.id.item_banner_recyclerview;
      BannerRecyclerView itemBannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerRecyclerview == null) {
        break missingId;
      }

      id = R.id.mall_home_banner;
      Banner mallHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (mallHomeBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new MallHomeBannerBinding((FrameLayout) rootView, itemBannerRecyclerview,
          mallHomeBanner);
    }
    // id still holds the id whose lookup returned null, turned here into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
