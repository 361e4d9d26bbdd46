/*
 * Binds the item_mall_category layout, whose LinearLayoutCompat root also serves as the
 * llCategoryName field, and finds the single required TextView. inflate creates the view and calls
 * bind, which throws with the ID's name if that TextView is absent.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

/**
 * Use the {@link ItemMallCategoryBinding#inflate} and
 * {@link ItemMallCategoryBinding#bind} methods to work with it.
 */
public final class ItemMallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same view as rootView, since bind sets both from the root.
   */
  @NonNull
  public final LinearLayoutCompat llCategoryName;

  @NonNull
  public final TextView tvCategoryName;

  private ItemMallCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCategoryName, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.llCategoryName = llCategoryName;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before the TextView is searched for. id is not yet assigned here, but it is set before the
      // only break.
      LinearLayoutCompat llCategoryName = (LinearLayoutCompat) rootView;

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemMallCategoryBinding((LinearLayoutCompat) rootView, llCategoryName,
          tvCategoryName);
    }
    // With only one lookup, reaching this line means R.id.tv_category_name was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
