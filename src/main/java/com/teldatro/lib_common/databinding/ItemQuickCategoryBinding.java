/*
 * Maps the item_quick_category layout onto typed fields: a ConstraintLayout root, two TextViews,
 * an ImageView and a divider. The inflate overloads funnel into bind, which looks up the four
 * children in a fixed order. It builds the binding only when all four are found, and otherwise
 * throws naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemQuickCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Typed as plain View, so the divider lookup accepts a child of any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandIcon;

  private ItemQuickCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryCount, @NonNull TextView categoryTitle, @NonNull View divider,
      @NonNull ImageView expandIcon) {
    this.rootView = rootView;
    this.categoryCount = categoryCount;
    this.categoryTitle = categoryTitle;
    this.divider = divider;
    this.expandIcon = expandIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_quick_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run category_count, category_title, divider, expand_icon. For example, if
    // category_title and expand_icon are both missing, id still holds category_title at the break
    // and the message names it.
    missingId: {
      id = R.id.category_count;
      TextView categoryCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      // findChildViewById is generic, so the assignment inserts a cast. A child with this id that
      // is not an ImageView throws ClassCastException here rather than the missing-view exception.
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      return new ItemQuickCategoryBinding((ConstraintLayout) rootView, categoryCount, categoryTitle,
          divider, expandIcon);
    }
    // The lookup turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
