/*
 * Binds the pop_window_device_type layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the tree, attaches it if asked, and passes the root to bind, which wraps
 * it after a null check.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_data_board.R;

public final class PopWindowDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopWindowDeviceTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.pop_window_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeviceTypeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; a non-null root of
    // the wrong type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopWindowDeviceTypeBinding((LinearLayout) rootView);
  }
}
