/*
 * Wraps the mall_home_vertical_imagae layout, whose root LinearLayout is itself the image
 * container, so itemImageContainer and getRoot return the same view. bind performs no child
 * lookups: it only rejects a null root and casts, so no missing-view error can occur.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeVerticalImagaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemImageContainer;

  private MallHomeVerticalImagaeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemImageContainer) {
    this.rootView = rootView;
    this.itemImageContainer = itemImageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeVerticalImagaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeVerticalImagaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.mall_home_vertical_imagae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeVerticalImagaeBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout itemImageContainer = (LinearLayout) rootView;

    return new MallHomeVerticalImagaeBinding((LinearLayout) rootView, itemImageContainer
    );
  }
}
