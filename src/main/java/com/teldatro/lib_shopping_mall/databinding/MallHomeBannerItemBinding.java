/*
 * Binds the mall_home_banner_item layout, whose LinearLayout root holds one ImageView under
 * image_view. The inflate overloads create the view tree and call bind, which returns a binding
 * holding both views or throws when the image view is absent.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind succeeds; the binding keeps no other state.
   */
  @NonNull
  public final ImageView imageView;

  private MallHomeBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent, so it has no layout params from a ViewGroup and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root separately keeps the binding rooted at the layout; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.mall_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view;
      // A view under this id that is not an ImageView fails with ClassCastException here rather
      // than being treated as missing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MallHomeBannerItemBinding((LinearLayout) rootView, imageView);
    }
    // Only reached when the single lookup fails, so the message always names image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
