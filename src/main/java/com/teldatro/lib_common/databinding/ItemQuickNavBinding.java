/*
 * Binds the item_quick_nav layout, whose root is itself a single TextView with no child lookups.
 * The inflate overloads pass the inflated root to bind, which only checks it for null and casts
 * it.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class ItemQuickNavBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemQuickNavBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the TextView itself. Passing a parent with
    // attachToParent true adds it by hand.
    View root = inflater.inflate(R.layout.item_quick_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickNavBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation; a null rootView fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemQuickNavBinding((TextView) rootView);
  }
}
