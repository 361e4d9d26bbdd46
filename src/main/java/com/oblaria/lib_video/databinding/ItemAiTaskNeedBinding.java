/*
 * Wraps the item_ai_task_need layout, whose LinearLayout root has no child views exposed here, so
 * the binding carries only that root. inflate passes the inflated view straight to bind.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblaria.lib_video.R;

public final class ItemAiTaskNeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAiTaskNeedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTaskNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTaskNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_task_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTaskNeedBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test and the cast below are the only checks. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiTaskNeedBinding((LinearLayout) rootView);
  }
}
