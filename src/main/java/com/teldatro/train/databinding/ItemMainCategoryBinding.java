/*
 * Binds the item_main_category layout, a FrameLayout root with a TextView and a plain View, to
 * typed fields. inflate builds the view, and bind checks that both children exist before
 * constructing, throwing with the resource name of the first one missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMainCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewCategoryIndicate;

  private ItemMainCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull View viewCategoryIndicate) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.viewCategoryIndicate = viewCategoryIndicate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCategoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // If tv_category_name is missing, view_category_indicate is never searched and the error
      // names tv_category_name.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.view_category_indicate;
      View viewCategoryIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryIndicate == null) {
        break missingId;
      }

      return new ItemMainCategoryBinding((FrameLayout) rootView, tvCategoryName,
          viewCategoryIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
