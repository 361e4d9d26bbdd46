/*
 * Binds the layout view_search_no_data, which exposes only its LinearLayout root and no child
 * views. inflate builds the tree and passes it to bind, which checks and casts the root.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.supplychain.R;

public final class ViewSearchNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSearchNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchNoDataBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast are the only validation, so a null root fails
    // here with the message rootView instead of yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchNoDataBinding((LinearLayout) rootView);
  }
}
