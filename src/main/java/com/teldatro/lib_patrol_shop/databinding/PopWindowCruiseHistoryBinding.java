/*
 * Binds the pop_window_cruise_history layout, a FrameLayout root with one required child,
 * ll_invalid. inflate builds the tree and passes it to bind. bind throws a NullPointerException
 * naming ll_invalid if that child is absent, so an instance always has a non-null llInvalid.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopWindowCruiseHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.ll_invalid; the view found there must be a LinearLayout or the lookup's cast
   * fails.
   */
  @NonNull
  public final LinearLayout llInvalid;

  private PopWindowCruiseHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llInvalid) {
    this.rootView = rootView;
    this.llInvalid = llInvalid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCruiseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCruiseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_cruise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCruiseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: breaking out skips the return and falls through to the error with id still
    // set.
    missingId: {
      id = R.id.ll_invalid;
      LinearLayout llInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llInvalid == null) {
        break missingId;
      }

      return new PopWindowCruiseHistoryBinding((FrameLayout) rootView, llInvalid);
    }
    // Only reached when ll_invalid was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
