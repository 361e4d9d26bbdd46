/*
 * Binds the pop_window_list layout: a FrameLayout root, a view with id back kept as a plain View,
 * and a ListView, all found once and stored in final fields. inflate creates the tree and passes
 * it to bind. bind can also be called on an existing tree and builds the object only when both
 * children exist.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the back id satisfies the lookup and callers get
   * only View methods on it.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ListView shopEnterpriseCategoryListView;

  private PopWindowListBinding(@NonNull FrameLayout rootView, @NonNull View back,
      @NonNull ListView shopEnterpriseCategoryListView) {
    this.rootView = rootView;
    this.back = back;
    this.shopEnterpriseCategoryListView = shopEnterpriseCategoryListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and false leaves the root detached until
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // back is looked up first, so if both views are absent the error names back. A view with the
    // list id that is not a ListView fails with a ClassCastException at the assignment rather than
    // with this error.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.shop_enterprise_category_list_view;
      ListView shopEnterpriseCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (shopEnterpriseCategoryListView == null) {
        break missingId;
      }

      return new PopWindowListBinding((FrameLayout) rootView, back, shopEnterpriseCategoryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
