/*
 * Wraps the view_homeitem_divider layout, whose LinearLayout root has no bound children, so the
 * binding carries only that root. Both inflate overloads end in bind, which does no child lookups.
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

public final class ViewHomeitemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHomeitemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeitemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeitemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_homeitem_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeitemDividerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so a null argument is rejected here by
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomeitemDividerBinding((LinearLayout) rootView);
  }
}
