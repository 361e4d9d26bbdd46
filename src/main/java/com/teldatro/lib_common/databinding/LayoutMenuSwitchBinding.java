/*
 * Wraps layout_menu_switch, whose only view is a framework Switch acting as the root. Since no
 * child ids are resolved, the binding is just that one typed reference. inflate builds it, and
 * bind checks it for null and casts it.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class LayoutMenuSwitchBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  private LayoutMenuSwitchBinding(@NonNull Switch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSwitchBinding bind(@NonNull View rootView) {
    // This is the only failure check in bind besides the cast below, because there are no child
    // ids to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an android.widget.Switch; other widget types fail with ClassCastException.
    return new LayoutMenuSwitchBinding((Switch) rootView);
  }
}
