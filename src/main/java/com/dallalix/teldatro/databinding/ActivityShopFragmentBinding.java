/*
 * Wraps the activity_shop_fragment layout, whose top view is a LinearLayout, in a binding. Both
 * inflate overloads inflate the layout and pass its root to bind, which stores that root twice.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ActivityShopFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityShopFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, so bind gets the
    // LinearLayout; attaching, which needs a non-null parent, is done by hand.
    View root = inflater.inflate(R.layout.activity_shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot is the root itself, so both fields are one object; a root of another type throws
    // ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new ActivityShopFragmentBinding((LinearLayout) rootView, llRoot);
  }
}
