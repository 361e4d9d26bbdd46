/*
 * Inflates pop_device_func_window, or wraps an existing view of it, and exposes its FrameLayout
 * root and one LinearLayout child. inflate builds the tree and calls bind. bind throws
 * NullPointerException naming lin_pop_device_func if that child is absent. PopFuncWindowBinding
 * binds a child with the same id and field name but inflates a different layout.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class PopDeviceFuncWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linPopDeviceFunc;

  private PopDeviceFuncWindowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linPopDeviceFunc) {
    this.rootView = rootView;
    this.linPopDeviceFunc = linPopDeviceFunc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceFuncWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceFuncWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device_func_window, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceFuncWindowBinding bind(@NonNull View rootView) {
    // Only one required child exists, so the id constant is used directly for both the lookup and
    // the error message.
    LinearLayout linPopDeviceFunc = ViewBindings.findChildViewById(rootView, R.id.lin_pop_device_func);
    if (linPopDeviceFunc == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lin_pop_device_func);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a FrameLayout.
    return new PopDeviceFuncWindowBinding((FrameLayout) rootView, linPopDeviceFunc);
  }
}
