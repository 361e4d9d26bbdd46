/*
 * Inflates or wraps pop_window_list_back and exposes a plain View with ID back and a ListView
 * beside the LinearLayout root. The inflate overloads feed the new view into bind, which requires
 * both children; a binding exists only once both were found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopWindowListBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying the back ID binds here without a type
   * mismatch.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ListView shopEnterpriseCategoryListView;

  private PopWindowListBackBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull ListView shopEnterpriseCategoryListView) {
    this.rootView = rootView;
    this.back = back;
    this.shopEnterpriseCategoryListView = shopEnterpriseCategoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowListBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowListBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent; the manual
    // addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_window_list_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowListBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when the block is left by break, id names the first
    // child that was not found: back if both are missing.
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

      return new PopWindowListBackBinding((LinearLayout) rootView, back,
          shopEnterpriseCategoryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
