/*
 * Binds the pop_windows_navigate_action layout, a LinearLayout root holding one required
 * RecyclerView. The inflate overloads build the tree and then call bind. The RecyclerView is only
 * found here, so the caller must attach a layout manager and adapter before it shows anything.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class PopWindowsNavigateActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID only; it has no adapter or layout manager when bind returns.
   */
  @NonNull
  public final RecyclerView rvJsNativeFunction;

  private PopWindowsNavigateActionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvJsNativeFunction) {
    this.rootView = rootView;
    this.rvJsNativeFunction = rvJsNativeFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowsNavigateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned detached, and the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowsNavigateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's LinearLayout, not the parent. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_windows_navigate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowsNavigateActionBinding bind(@NonNull View rootView) {
    // A single required child, so a missing one throws right away with its resource name, with no
    // labeled block.
    int id = R.id.rv_js_native_function;
    RecyclerView rvJsNativeFunction = ViewBindings.findChildViewById(rootView, id);
    if (rvJsNativeFunction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new PopWindowsNavigateActionBinding((LinearLayout) rootView, rvJsNativeFunction);
  }
}
