/*
 * Binds the item_statistic_category layout, a LinearLayout holding a category TextView and an
 * indicator view. Both inflate methods inflate the layout and end in bind. bind throws if either
 * child is absent, so the binding never holds nulls.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemStatisticCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Typed as plain View, so any view class under view_indicate is accepted without a cast failure.
   */
  @NonNull
  public final View viewIndicate;

  private ItemStatisticCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull View viewIndicate) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.viewIndicate = viewIndicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, and a given parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_statistic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If tv_category_name is absent, the break leaves id on it and view_indicate is never
    // searched; the error names the first absent child.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.view_indicate;
      View viewIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicate == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException only once both children exist.
      return new ItemStatisticCategoryBinding((LinearLayout) rootView, tvCategoryName,
          viewIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
