/*
 * Inflates or wraps a layout holding a frame with three text entries, and gives typed access to
 * the frame and each entry. Both inflate overloads end in bind. bind looks each child up by id in
 * a fixed order and builds the object only when all three are found. If one is missing, it throws
 * with that view's resource name instead of returning a partial object. All fields are final and
 * are set once by the private constructor.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class PopSimpleMenuWindowNewProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonSetting;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUrgingTask;

  private PopSimpleMenuWindowNewProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommonSetting, @NonNull TextView tvSystemSetting,
      @NonNull TextView tvUrgingTask) {
    this.rootView = rootView;
    this.tvCommonSetting = tvCommonSetting;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUrgingTask = tvUrgingTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSimpleMenuWindowNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. Without a parent the inflater has nothing to build
    // layout params from, so the root's own layout attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSimpleMenuWindowNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from the parent without attaching it. Attaching happens just below instead, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_simple_menu_window_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSimpleMenuWindowNewProductBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so a failed lookup can report which view is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first view not found and
    // skips the rest. For example, if tv_common_setting is present but tv_system_setting is
    // absent, the exception names tv_system_setting and tv_urging_task is never searched.
    missingId: {
      id = R.id.tv_common_setting;
      TextView tvCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSetting == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_urging_task;
      TextView tvUrgingTask = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgingTask == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root throws
      // ClassCastException here, and only after every lookup has passed.
      return new PopSimpleMenuWindowNewProductBinding((FrameLayout) rootView, tvCommonSetting,
          tvSystemSetting, tvUrgingTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
