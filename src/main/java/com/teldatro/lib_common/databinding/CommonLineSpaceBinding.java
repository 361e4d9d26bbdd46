/*
 * Wraps the common_line_space layout with nothing but its root view. inflate inflates the layout,
 * adds it to parent if asked, and delegates to bind, which only stores the root.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class CommonLineSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonLineSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.common_line_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLineSpaceBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is only a compile-time hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLineSpaceBinding(rootView);
  }
}
