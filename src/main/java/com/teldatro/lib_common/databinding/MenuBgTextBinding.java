/*
 * Binds menu_bg_text, a layout with no child views exposed by id, so the binding holds only its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which checks for
 * null and casts.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class MenuBgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuBgTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_bg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBgTextBinding bind(@NonNull View rootView) {
    // bind looks nothing up, so apart from the cast this guard is its only failure; without it a
    // null root would pass the cast and be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuBgTextBinding((LinearLayout) rootView);
  }
}
