/*
 * Binds the item_material_sub_category layout, a FrameLayout root holding one required TextView,
 * tv_sub_name_change. The inflate overloads load the layout and hand the root to bind, which finds
 * the TextView, casts the root and builds the binding, or throws if the view is absent.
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

public final class ItemMaterialSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSubNameChange;

  private ItemMaterialSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSubNameChange) {
    this.rootView = rootView;
    this.tvSubNameChange = tvSubNameChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; attaching happens
    // next only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_material_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the block exits early only when tv_sub_name_change is missing, so the
    // message always names that view.
    missingId: {
      id = R.id.tv_sub_name_change;
      TextView tvSubNameChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNameChange == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new ItemMaterialSubCategoryBinding((FrameLayout) rootView, tvSubNameChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
