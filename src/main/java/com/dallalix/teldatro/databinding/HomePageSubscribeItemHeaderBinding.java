/*
 * Binds the home_page_subscribe_item_header layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. inflate builds the tree and calls bind, which only checks for
 * null and casts.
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

public final class HomePageSubscribeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomePageSubscribeItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSubscribeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSubscribeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page_subscribe_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSubscribeItemHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, which fails with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new HomePageSubscribeItemHeaderBinding((LinearLayout) rootView);
  }
}
