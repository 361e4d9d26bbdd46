/*
 * Binds the pop_window_smart_recommend layout, exposing only its LinearLayout root and no child
 * views. inflate creates the tree, optionally adds it to the parent, and hands the root to bind,
 * which checks it for null and wraps it.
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

public final class PopWindowSmartRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopWindowSmartRecommendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSmartRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSmartRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.pop_window_smart_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSmartRecommendBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message that names the parameter; this is the only check, because
    // there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new PopWindowSmartRecommendBinding((LinearLayout) rootView);
  }
}
