/*
 * Binds the item_product_specfication layout, a LinearLayout root holding a RecyclerView and a
 * TextView. The inflate overloads inflate that layout and pass its root to bind, which locates the
 * list and then the text view by id. Either both are found and wrapped in a binding whose final
 * fields are set once, or an exception names the first id that was missing.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class ItemProductSpecficationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is only referenced here; it gets no adapter or layout manager in this class,
   * so callers must set both.
   */
  @NonNull
  public final RecyclerView rvProductSpecification;

  @NonNull
  public final TextView tvProductSpecification;

  private ItemProductSpecficationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProductSpecification, @NonNull TextView tvProductSpecification) {
    this.rootView = rootView;
    this.rvProductSpecification = rvProductSpecification;
    this.tvProductSpecification = tvProductSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecficationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_product_specfication; its children use ids spelled
    // rv_product_specification and tv_product_specification, as looked up in bind.
    View root = inflater.inflate(R.layout.item_product_specfication, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecficationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching; breaking out leaves id on the missing view, and the
    // code after the block runs only then.
    missingId: {
      id = R.id.rv_product_specification;
      // Only children of rootView are searched, not rootView itself.
      RecyclerView rvProductSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSpecification == null) {
        break missingId;
      }

      id = R.id.tv_product_specification;
      TextView tvProductSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpecification == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemProductSpecficationBinding((LinearLayout) rootView, rvProductSpecification,
          tvProductSpecification);
    }
    // For example, if the list is found but the text view is not, id is
    // R.id.tv_product_specification and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
