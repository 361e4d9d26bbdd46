/*
 * Binds the pop_window_temp layout, a FrameLayout root holding one BorderTextView under the id
 * btv_name. inflate builds the tree and hands it to bind. bind either returns an instance with a
 * non-null btvName or throws a NullPointerException naming btv_name.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class PopWindowTempBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as com.teldatro.widget.BorderTextView rather than a framework view, matching the cast in
   * bind.
   */
  @NonNull
  public final BorderTextView btvName;

  private PopWindowTempBinding(@NonNull FrameLayout rootView, @NonNull BorderTextView btvName) {
    this.rootView = rootView;
    this.btvName = btvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTempBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the missing-view error with id still holding btv_name.
    missingId: {
      id = R.id.btv_name;
      // The view must be a com.teldatro.widget.BorderTextView. A plain TextView under this id
      // throws ClassCastException.
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      return new PopWindowTempBinding((FrameLayout) rootView, btvName);
    }
    // Only btv_name can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
