/*
 * Binds view_popup_window, whose only view is its BubbleRelativeLayout root, exposed both by
 * getRoot and as brlBackground. With no children to look up, bind only checks the root for null
 * and casts it.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_choose.R;
import com.teldatro.lib_store_choose.widget.BubbleRelativeLayout;

public final class ViewPopupWindowBinding implements ViewBinding {
  @NonNull
  private final BubbleRelativeLayout rootView;

  @NonNull
  public final BubbleRelativeLayout brlBackground;

  private ViewPopupWindowBinding(@NonNull BubbleRelativeLayout rootView,
      @NonNull BubbleRelativeLayout brlBackground) {
    this.rootView = rootView;
    this.brlBackground = brlBackground;
  }

  @Override
  @NonNull
  public BubbleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens by addView below. That
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only validation. Without it, a null
    // root would cast without error and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // brlBackground is the root itself. A root that is not a BubbleRelativeLayout throws
    // ClassCastException.
    BubbleRelativeLayout brlBackground = (BubbleRelativeLayout) rootView;

    return new ViewPopupWindowBinding((BubbleRelativeLayout) rootView, brlBackground);
  }
}
