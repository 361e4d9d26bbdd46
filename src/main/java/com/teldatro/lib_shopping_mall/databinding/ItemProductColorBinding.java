/*
 * Binds the item_product_color layout, whose root must be a LinearLayout holding a TextView under
 * tv_product_color. The inflate overloads inflate the layout and hand its root to bind, which
 * either wraps the two views or throws.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class ItemProductColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductColor;

  private ItemProductColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductColor) {
    this.rootView = rootView;
    this.tvProductColor = tvProductColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens on the next
    // lines, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.item_product_color, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_product_color;
      // Only descendants of rootView are searched, and a view of another class under this id fails
      // with ClassCastException at this assignment.
      TextView tvProductColor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColor == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemProductColorBinding((LinearLayout) rootView, tvProductColor);
    }
    // Only reached after the break, with id still holding R.id.tv_product_color, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
